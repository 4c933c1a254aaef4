/*
 * Counts tokens with jtokkit's cl100k_base encoding after wrapping the text in a role/content
 * fragment. loadEncoding must be called first: it assigns the encoding field on a new thread.
 * Until that assignment happens, countTokens returns 0 for every input.
 */
package app.tokenizer;

import com.knuddels.jtokkit.Encodings;
import com.knuddels.jtokkit.api.Encoding;
import com.knuddels.jtokkit.api.EncodingType;
import com.knuddels.jtokkit.api.IntArrayList;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class JtokkitTokenCounter implements TokenCounter {

    public Encoding encoding;

    @Override
    public int countTokens(String content) {
        // The count covers the whole "role":"user","content":"…" fragment, so it includes the
        // wrapper's tokens as well as the content's.
        String jsonContent = "\"role\":\"user\",\"content\":\"" + content + "\"";

        if (encoding == null) {
            return 0;
        } else {
            IntArrayList list = encoding.encode(jsonContent);
            return list.size();
        }
    }

    /**
     * Returns at once. The Kotlin thread() arguments start the thread immediately as a non-daemon,
     * with default class loader and name and priority -1 for the default. Each call builds a new
     * default registry.
     */
    @Override
    public void loadEncoding() {
        // Loads the encoding on a background thread
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // cl100k_base with its pattern, ranks and special tokens, as jtokkit defines it.
                encoding = Encodings.newDefaultEncodingRegistry().getEncoding(EncodingType.CL100K_BASE);

                return Unit.INSTANCE;
            }
        });
    }
}
