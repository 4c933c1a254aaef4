/*
 * Gathers static helpers that share no state: readers for a size-prefixed Parcel field layout,
 * image-header probing over a list of Glide parsers, precondition checks that throw, sRGB color
 * blending, and a few app helpers. The Parcel readers work in sequence. readObjectHeader checks
 * the object header and returns its end position. Each field's header int then goes to a typed
 * reader, which sizes the field with readSize and moves the parcel to the field's end.
 * validateParcelEnd finally checks that the position landed exactly on the object's end. The image
 * helpers mark a stream once and try each parser from the mark until one gives a known result.
 */
package app.obdeno;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import app.coroutine.support.CoroutineUtils;
import app.coroutine.support.ParcelParseException;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.utils.NativeKeyUtils;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class ParcelUtils {

    /** Reads one parser's orientation; getOrientation gives each parser the stream reset to the mark. */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /** Reads one parser's image type. */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Called after all of an object's fields are read, with the end returned by readObjectHeader;
     * any mismatch throws ParcelParseException, whether too little or too much was read.
     */
    public static void validateParcelEnd(@NonNull Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * Null-tolerant equality: true for the same reference, including both null; false when only a
     * is null; otherwise a.equals(b) decides.
     */
    public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Applies the key returned by NativeKeyUtils.nk to str through CoroutineUtils.applyKey, then
     * passes that result through CoroutineUtils.encodeString.
     */
    public static String encodeWithKey(String str) {
        ChatAIApp chatAI = ChatAIApp.NULL_APP;
        String keyid = NativeKeyUtils.nk("09_chat_ai");
        return CoroutineUtils.encodeString(CoroutineUtils.applyKey(str,keyid));
    }


    /**
     * A random UUID's 36-character string with its four hyphens removed, leaving 32 hexadecimal
     * characters.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-","");
    }

    /**
     * attachToRoot is false, so parent only supplies the layout params for the new view and the
     * returned view is not added to it; adding it is left to the caller.
     */
    public static final View inflateItemView(ViewGroup parent, @LayoutRes  int layoutResId) {
        View inflateItemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return inflateItemView;
    }

    /**
     * Returns -1 for a null stream or when no parser finds an orientation; otherwise the first
     * orientation any parser reports.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Every parser must read the same header bytes from the start, which needs mark and reset;
        // streams without them are wrapped in a RecyclableBufferedInputStream whose buffer comes
        // from arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024); a parser reading further than that
        // before reset may make the reset fail.
        inputStream.mark(5242880);

        final InputStream is = inputStream;
        return getFirstValidResult(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(is, arrayPool);
                } finally {
                    // Runs after every parser, so the next parser starts at the mark; because it
                    // is in finally it also runs when a parser throws, before the exception leaves
                    // this method.
                    is.reset();
                }
            }
        });
    }

    /**
     * Asks the parsers in list order and returns the first answer other than -1, so later parsers
     * are not asked. An empty list, or -1 from every parser, gives -1. Example: answers -1, 90,
     * 180 return 90 after two calls.
     */
    public static int getFirstValidResult(
            @NonNull List<ImageHeaderParser> imageHeaderParsers, OrientationReader callback)
            throws IOException {
        int size = imageHeaderParsers.size();
        int result;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = imageHeaderParsers.get(i);
            result = callback.getOrientation(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }



    /**
     * Reads the whole asset at g/pt with CoroutineUtils.readStream and applies the key from
     * NativeKeyUtils.nk to the text. Any exception is printed and the initial empty string is
     * returned instead of throwing.
     */
    public static String readAssetText(Context context) {
        ChatAIApp chatAI = ChatAIApp.NULL_APP;
        String assetsData = "";
        try {
            InputStream dataRC = context.getAssets().open("g/pt");
            assetsData = CoroutineUtils.applyKey(CoroutineUtils.readStream(dataRC), NativeKeyUtils.nk("ai_chat"));
            dataRC.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return assetsData;
    }

    @NonNull
    public static String commonStatusCodeString(int statusCode) {
        String statusName;
        switch (statusCode) {
            case -1:
                statusName = "SUCCESS_CACHE";
                break;
            case 0:
                statusName = "SUCCESS";
                break;
            default:
                statusName = "unknown status code: " + statusCode;
                break;
            case 2:
                statusName = "SERVICE_VERSION_UPDATE_REQUIRED";
                break;
            case 3:
                statusName = "SERVICE_DISABLED";
                break;
            case 4:
                statusName = "SIGN_IN_REQUIRED";
                break;
            case 5:
                statusName = "INVALID_ACCOUNT";
                break;
            case 6:
                statusName = "RESOLUTION_REQUIRED";
                break;
            case 7:
                statusName = "NETWORK_ERROR";
                break;
            case 8:
                statusName = "INTERNAL_ERROR";
                break;
            case 10:
                statusName = "DEVELOPER_ERROR";
                break;
            case 13:
                statusName = "ERROR";
                break;
            case 14:
                statusName = "INTERRUPTED";
                break;
            case 15:
                statusName = "TIMEOUT";
                break;
            case 16:
                statusName = "CANCELED";
                break;
            case 17:
                statusName = "API_NOT_CONNECTED";
                break;
            case 18:
                statusName = "DEAD_CLIENT";
                break;
            case 19:
                statusName = "REMOTE_EXCEPTION";
                break;
            case 20:
                statusName = "CONNECTION_SUSPENDED_DURING_CALL";
                break;
            case 21:
                statusName = "RECONNECTION_TIMED_OUT_DURING_UPDATE";
                break;
            case 22:
                statusName = "RECONNECTION_TIMED_OUT";
        }

        return statusName;
    }

    /**
     * Same probing as getOrientation, for the image type. A null stream gives UNKNOWN, and a
     * stream without mark support is wrapped. The mark allows 5242880 bytes, and each parser's
     * getType is followed by a reset in finally so the next parser rereads from the mark.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(
            @NonNull List<ImageHeaderParser> list,
            @Nullable InputStream inputStream,
            @NonNull ArrayPool arrayPool)
            throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream is = inputStream;
        return getFirstImageType(
                list,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(is);
                        } finally {
                            is.reset();
                        }
                    }
                });
    }

    /**
     * A null buffer gives UNKNOWN; otherwise every parser is handed the same ByteBuffer instance,
     * with no mark or reset done here between calls.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
            @NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getFirstImageType(
                list,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        return parser.getType(byteBuffer);
                    }
                });
    }

    /**
     * Returns the first type other than UNKNOWN in list order; an empty list, or UNKNOWN from
     * every parser, gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getFirstImageType(
            @NonNull List<ImageHeaderParser> imageHeaderParsers, TypeReader callback)
            throws IOException {
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = imageHeaderParsers.get(i);
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * True only when the scheme is exactly "content" and the authority exactly "media" (equals is
     * case-sensitive); a null uri gives false before any getter is called.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Neither size may be Target.SIZE_ORIGINAL, and the bounds are inclusive: 512×384 passes,
     * while 513×384 or 512×385 fails. No lower bound is checked, so 0×0 passes.
     */
    public static boolean isValidDimensions(int targetWidth, int targetHeight) {
        return (
                targetWidth != Target.SIZE_ORIGINAL
                        && targetHeight != Target.SIZE_ORIGINAL
                        && targetWidth <= 512
                        && targetHeight <= 384);
    }

    /**
     * Parses one animatable float from the Lottie JSON reader with the scale flag set to true;
     * loadShapeDataScaled lets the caller pass the flag to AnimatableValueParser.parseFloat.
     */
    public static AnimatableFloatValue loadShapeData(JsonReader reader,
                                               LottieComposition composition) throws IOException {
        return loadShapeDataScaled(reader, composition, true);
    }

    public static AnimatableFloatValue loadShapeDataScaled(
            JsonReader reader, LottieComposition composition, boolean scale) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition, scale);
    }

    /**
     * Throws IllegalArgumentException with no message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf is applied only on failure, so a null message object yields the text "null".
     */
    public static void checkArgument(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * A String argument selects this overload over the Object one; the template is used verbatim
     * as the message, with no arguments substituted into it.
     */
    public static void checkArgument(boolean expression, @NonNull String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static String checkNotEmpty(@Nullable String string, @NonNull Object errorMessage) {
        // TextUtils.isEmpty treats both null and "" as empty, so both throw; a whitespace-only
        // string such as " " passes and is returned unchanged.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static String checkNotEmpty(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static <T> T checkNotNull(@NonNull T reference, @NonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    public static <T> T checkNotNull(@Nullable T nullableReference) {
        // Objects.requireNonNull throws NullPointerException with the text "null reference" when
        // the argument is null.
        return Objects.requireNonNull(nullableReference, "null reference");
    }

    public static void checkOnMainThread(@NonNull String warning) {
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so such a thread fails this check.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (!isMainThread) {
            throw new IllegalStateException(warning);
        }
    }

    public static void checkNotMainThread(@NonNull String warning) {
        // The same comparison as checkOnMainThread, inverted; a thread without a Looper passes.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            throw new IllegalStateException(warning);
        }
    }

    /**
     * Passes only when the calling thread's Looper is the handler's. The message names the
     * handler's thread and the caller's, or "null current looper" when the caller has none.
     */
    public static void checkHandlerThread(@NonNull Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String currentThread = looper != null ? looper.getThread().getName() : "null current looper";
            throw new IllegalStateException("Must be called on " + handler.getLooper().getThread().getName()
                    + " thread, but got " + currentThread + ".");
        }
    }

    /**
     * Same shape as checkArgument but throws IllegalStateException, for checks on object state
     * rather than on arguments.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Standard sRGB encoding from linear light. Up to 0.0031308 it is linear with slope 12.92;
     * above that it is 1.055 × linear^(1/2.4) − 0.055. Example: 0.5 encodes to about 0.7354.
     * gammaDecode is its inverse.
     */
    public static float gammaEncode(float linear) {
        return linear <= 0.0031308f
                ? linear * 12.92f
                : (float)
                (Math.pow(linear, 1 / 2.4f) * (1 + DARK_GAMMA) - DARK_GAMMA);
    }

    /**
     * readSize may consume an extra size int from the parcel, so this must be called where that
     * int sits, just before the value. A mismatch throws with a message like "Expected size 4 got
     * 8 (0x8)".
     */
    public static void validateHeaderSize(Parcel parcel, int header, int expectedHeaderSize) {
        int size = readSize(parcel, header);
        if (size != expectedHeaderSize) {
            String actualSizeStr = Integer.toHexString(size);
            StringBuilder sb = new StringBuilder("Expected size " + expectedHeaderSize + " got " + size + " (0x");
            sb.append(actualSizeStr);
            sb.append(")");

            throw new ParcelParseException(sb.toString(), parcel);
        }
    }
    /**
     * Moves past a field's payload without reading it, advancing by the size from readSize, which
     * is counted from after the separate size int when the extended form is used.
     */
    public static void skipField(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        parcel.setDataPosition(pos + blockSize);
    }

    public static int readSize(@NonNull Parcel parcel, int header) {
        // The upper 16 bits of the header hold the payload size, read as unsigned by the char
        // cast. If they are all ones (0xffff), the size follows as a separate int, which is
        // consumed here. Example: header 0x00080003 gives 8 with no read, while 0xffff0003 reads
        // the next int.
        return (header & 0xffff0000) != 0xffff0000 ? (char) (header >> 16) : parcel.readInt();
    }

    /**
     * Compares the two sizes the caller supplies and throws ParcelParseException naming both, the
     * actual one also in hex, e.g. "Expected size 8 got 4 (0x4)".
     */
    public static void validateFixedSize(Parcel parcel, int header, int actualSize, int expectedSize) {
        if (actualSize != expectedSize) {
            String actualSizeStr = Integer.toHexString(actualSize);
            StringBuilder sb = new StringBuilder("Expected size " + expectedSize + " got " + actualSize + " (0x");
            sb.append(actualSizeStr);
            sb.append(")");

            throw new ParcelParseException(sb.toString(), parcel);
        }
    }

    /**
     * Reads the header int and its size first, so start is the position just after them. The low
     * 16 bits of the header must equal 0x4f45. end = start + size must not fall below start, which
     * catches int overflow from a huge size, nor pass dataSize. Example: start 100 and size 40
     * give end 140, later passed to validateParcelEnd.
     */
    public static int readObjectHeader(@NonNull Parcel parcel) {
        int header = parcel.readInt();
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        if ((char) header != 0x4f45) {
            throw new ParcelParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelParseException(
                    "Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * The fixed-size readers require the header to announce exactly 4 bytes (int, boolean, float)
     * or 8 bytes (long) before the value is read.
     */
    public static int readIntValue(@NonNull Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLongValue(@NonNull Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(@NonNull Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 4);
        // Any non-zero int reads as true; only 0 gives false.
        return parcel.readInt() != 0;
    }

    public static float readFloat(@NonNull Parcel parcel, int header) {
        validateHeaderSize(parcel, header, 4);
        return parcel.readFloat();
    }

    @NonNull
    public static IBinder readIBinder(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(pos + blockSize);
        return binder;
    }

    @NonNull
    public static Bundle readBundle(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(pos + blockSize);
        return bundle;
    }

    @NonNull
    public static BigDecimal readBigDecimal(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        byte[] unscaledValue = parcel.createByteArray();
        int scale = parcel.readInt();
        parcel.setDataPosition(pos + blockSize);
        return new BigDecimal(new BigInteger(unscaledValue), scale);
    }

    @NonNull
    public static BigInteger readBigInteger(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        // The bytes are read as big-endian two's complement, so {0xFF} gives -1 and {0x00, 0xFF}
        // gives 255.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + blockSize);
        return new BigInteger(value);
    }

    @NonNull
    public static byte[] readByteArray(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(pos + blockSize);
        return bytes;
    }

    @NonNull
    public static int[] readIntArray(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(pos + blockSize);
        return values;
    }

    @NonNull
    public static Parcel readParcel(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        Parcel result = Parcel.obtain();
        result.appendFrom(parcel, pos, blockSize);
        parcel.setDataPosition(pos + blockSize);
        return result;
    }

    @NonNull
    public static <T extends Parcelable> T readParcelable(@NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        // The creator reads straight from pos with no class name or type read first, so it must
        // match the type that was written.
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + blockSize);
        return parcelable;
    }

    @NonNull
    public static String readString(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + blockSize);
        return value;
    }

    @NonNull
    public static String[] readStringArray(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        String[] values = parcel.createStringArray();
        parcel.setDataPosition(pos + blockSize);
        return values;
    }

    @NonNull
    public static ArrayList<String> readStringList(@NonNull Parcel parcel, int header) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        ArrayList<String> values = parcel.createStringArrayList();
        parcel.setDataPosition(pos + blockSize);
        return values;
    }

    @NonNull
    public static <T> T[] readTypedArray(@NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        T[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + blockSize);
        return values;
    }

    @NonNull
    public static <T> ArrayList<T> readTypedList(@NonNull Parcel parcel, int header, @NonNull Parcelable.Creator<T> creator) {
        int blockSize = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (blockSize == 0) {
            return null;
        }
        ArrayList<T> values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + blockSize);
        return values;
    }

    /**
     * The 0.055 offset of the sRGB curve, shared by gammaEncode and gammaDecode.
     */
    private static final float DARK_GAMMA = 0.055f;

    /**
     * Values up to 0.04045 are divided by 12.92, and larger ones map to ((v + 0.055) / 1.055)^2.4.
     * Example: 0.5 decodes to about 0.2140.
     */
    public static float gammaDecode(float normalized) {
        return (float)
                (normalized <= 0.04045f
                        ? normalized / 12.92f
                        : Math.pow((normalized + DARK_GAMMA) / (1 + DARK_GAMMA), 2.4f));
    }

    /**
     * Blends two ARGB ints in linear light: RGB channels are decoded with gammaDecode,
     * interpolated and re-encoded, while alpha is interpolated directly. Equal colors return at
     * once. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives linear 0.5, which encodes to 0.7354;
     * times 255 that is 187.5, rounded to 188, giving 0xFFBCBCBC.
     */
    public static int blendColors(float inputRatio, int fromColor, int toColor) {
        if (fromColor == toColor) {
            return fromColor;
        }
        float inR = gammaDecode(redF(fromColor));
        float inG = gammaDecode(greenF(fromColor));
        float inB = gammaDecode(blueF(fromColor));
        float inA = alphaF(fromColor);
        float outR = gammaDecode(redF(toColor));
        float outG = gammaDecode(greenF(toColor));
        float outB = gammaDecode(blueF(toColor));
        float outA = alphaF(toColor);
        float r = lerp(inR, outR, inputRatio);
        float g = lerp(inG, outG, inputRatio);
        float b = lerp(inB, outB, inputRatio);
        float a = lerp(inA, outA, inputRatio);
        r = gammaEncode(r) * 255f;
        g = gammaEncode(g) * 255f;
        b = gammaEncode(b) * 255f;
        a = a * 255f;
        // An alpha of 255 shifted by 24 sets the sign bit, so opaque results are negative ints, as
        // usual for packed colors.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    /**
     * Each extractor shifts its channel's byte down, masks it to 0–255 and divides by 255. The
     * mask also drops the sign bits that the arithmetic shift copies in for alpha. Example:
     * 0x80FF0000 gives alpha 128/255 ≈ 0.502 and red 1.0.
     */
    public static float alphaF(int value) {
        return ((value >> 24) & 0xFF) / 255.0f;
    }
    public static float redF(int value) {
        return ((value >> 16) & 0xFF) / 255.0f;
    }

    /**
     * f = 0 gives a and f = 1 gives b; for example a = 0.2, b = 0.6, f = 0.25 gives 0.3.
     */
    private static float lerp(float a, float b, float f) {
        return (b - a) * f + a;
    }

    public static float greenF(int value) {
        return ((value >> 8) & 0xFF) / 255.0f;
    }

    public static float blueF(int value) {
        return (value & 0xFF) / 255.0f;
    }
}
