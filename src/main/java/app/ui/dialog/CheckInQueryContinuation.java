/*
 * Holds the resume state for a suspended call to queryCheckInEntity on CheckInDialog.Companion.
 * When the suspended work finishes, invokeSuspend stores the outcome in result, sets the sign bit
 * of label, and calls queryCheckInEntity again with this object as its continuation.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.talsania.chatgpt.ai.chatbot.free.ui.dialog.CheckInDialog$Companion", f = "CheckInDialog.kt", l = {181}, m = "queryCheckInEntity")
public final class CheckInQueryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CheckInDialog.Companion this$0;

   public CheckInQueryContinuation(CheckInDialog.Companion companion, Continuation<? super CheckInQueryContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = companion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Keeps the value or failure the call resumed with, so the re-entered function can pick it
      // up from this continuation.
      this.result = result;
      // the sign bit marks a resumed call so the suspend function reuses this continuation
      this.label |= -2147483648;
      // The first argument is null because the resumed call works from the state kept in this
      // continuation.
      return this.this$0.queryCheckInEntity(null, this);
   }
}
