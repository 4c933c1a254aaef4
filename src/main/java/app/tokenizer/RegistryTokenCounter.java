package app.tokenizer;

import app.coroutine.support.CoroutineUtils;

import com.knuddels.jtokkit.AbstractEncodingRegistry;
import com.knuddels.jtokkit.DefaultEncodingRegistry;
import com.knuddels.jtokkit.api.Encoding;
import com.knuddels.jtokkit.api.EncodingRegistry;
import com.knuddels.jtokkit.api.EncodingType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistryTokenCounter implements TokenCounter {

    public EncodingRegistry registry;
    public Encoding encoding;

    @Override
    public int countTokens(String content) {
        // Same user-message framing as JtokkitTokenCounter, so both counters return equal counts
        // for the same encoding.
        String jsonContent = "\"role\":\"user\",\"content\":\"" + content + "\"";

        // Returns 0 until the background thread has set encoding. This includes the case where the
        // load threw.
        if (encoding == null) {
            return 0;
        } else {
            List<Integer> list = encoding.encode(jsonContent);
            return list.size();
        }
    }

    @Override
    public void loadEncoding() {
        // Builds the registry on a background thread
        CoroutineUtils.startThread(false, false, null, null, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AbstractEncodingRegistry defaultRegistry = new DefaultEncodingRegistry();
                // Registers one entry per EncodingType by ordinal. computeIfAbsent keeps any entry
                // already present for that name. A constant past ordinal 3 reaches the default
                // branch and throws, which ends the load with encoding still null.
                for (EncodingType enc : EncodingType.values()) {
                    switch (enc.ordinal()) {
                        case 0:
                            defaultRegistry.encodings.computeIfAbsent(enc.getName(), b.k.a.e_2.a);
                            break;
                        case 1:
                            defaultRegistry.encodings.computeIfAbsent(enc.getName(), b.k.a.d_2.a);
                            break;
                        case 2:
                            defaultRegistry.encodings.computeIfAbsent(enc.getName(), b.k.a.c_2.a);
                            break;
                        case 3:
                            defaultRegistry.encodings.computeIfAbsent(enc.getName(), b.k.a.b_2.a);
                            break;
                        default:
                            throw new IllegalStateException("Unknown encoding type " + enc.getName());
                    }
                }
                // The registry is assigned before the CL100K_BASE encoding is looked up from it.
                registry = defaultRegistry;
                encoding = ((AbstractEncodingRegistry) registry).getEncoding(EncodingType.CL100K_BASE);
                return Unit.INSTANCE;
            }
        }, 31);
    }
}
