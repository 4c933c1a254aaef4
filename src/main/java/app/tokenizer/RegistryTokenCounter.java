/*
 * Counts tokens like JtokkitTokenCounter, but also keeps the default EncodingRegistry in a field
 * next to the cl100k_base Encoding taken from it. loadEncoding fills both fields on a new thread.
 * countTokens checks only encoding and returns 0 until it is set.
 */
package app.tokenizer;

import com.knuddels.jtokkit.Encodings;
import com.knuddels.jtokkit.api.Encoding;
import com.knuddels.jtokkit.api.EncodingRegistry;
import com.knuddels.jtokkit.api.EncodingType;
import com.knuddels.jtokkit.api.IntArrayList;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class RegistryTokenCounter implements TokenCounter {

    public EncodingRegistry registry;
    public Encoding encoding;

    @Override
    public int countTokens(String content) {
        // The count includes the tokens of this role/content wrapper as well as those of the
        // content.
        String jsonContent = "\"role\":\"user\",\"content\":\"" + content + "\"";

        if (encoding == null) {
            return 0;
        } else {
            IntArrayList list = encoding.encode(jsonContent);
            return list.size();
        }
    }

    /**
     * Returns at once. The thread starts immediately, is not a daemon, and has the default class
     * loader, name and priority (-1). Each call replaces both fields with a new registry.
     */
    @Override
    public void loadEncoding() {
        // Builds the registry on a background thread
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The default registry holds one encoding per EncodingType.
                EncodingRegistry defaultRegistry = Encodings.newDefaultEncodingRegistry();
                registry = defaultRegistry;
                // The encoding is looked up in the registry just stored, so both fields come from
                // the same registry instance.
                encoding = registry.getEncoding(EncodingType.CL100K_BASE);
                return Unit.INSTANCE;
            }
        });
    }
}
