/*
 * Stand-in for the app's native key lookup (a JNI library that is not in the sources). There is no
 * native library here, so every name gives the empty key.
 */
package com.talsania.chatgpt.ai.chatbot.free.utils;

public final class NativeKeyUtils {
    private NativeKeyUtils() {}

    public static String nk(String name) {
        return "";
    }
}
