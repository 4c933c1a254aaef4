package app.tokenizer;

import app.coroutine.support.CoroutineUtils;

import com.knuddels.jtokkit.EncodingFactory;
import com.knuddels.jtokkit.api.Encoding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JtokkitTokenCounter implements TokenCounter {

    public Encoding encoding;

    @Override
    public int countTokens(String content) {
        // Wraps the content in a user-message JSON fragment so the count includes those framing
        // tokens too. The content is inserted as-is.
        String jsonContent = "\"role\":\"user\",\"content\":\"" + content + "\"";

        // Stays null until the background load in loadEncoding assigns it, so calls made before
        // that return 0.
        if (encoding == null) {
            return 0;
        } else {
            List<Integer> list = encoding.encode(jsonContent);
            return list.size();
        }
    }

    @Override
    public void loadEncoding() {
        // Loads the encoding on a background thread
        CoroutineUtils.startThread(false, false, null, null, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The pattern, resource path and special tokens are passed to the factory as
                // given, and every count depends on them.
                encoding = EncodingFactory.fromPredefinedParameters("cl100k_base",
                        "(?i:'s|'t|'re|'ve|'m|'ll|'d)|[^\\r\\n\\p{L}\\p{N}]?\\p{L}+|\\p{N}{1,3}| ?[^\\s\\p{L}\\p{N}]+[\\r\\n]*|\\s*[\\r\\n]+|\\s+(?!\\S)|\\s+",
                        "/com/knuddels/jtokkit/cl100k_base.tiktoken",
                        EncodingFactory.SPECIAL_TOKENS_CL100K_BASE
                );

                return Unit.INSTANCE;
            }
        }, 31);
    }
}
