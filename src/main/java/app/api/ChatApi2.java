package app.api;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatRequest;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatResponse;
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationRequest;
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationResponse;
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeReportRequest;
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeReportResponse;
import com.talsania.chatgpt.ai.chatbot.free.bean.ServerTimeResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import m.g0.a_2;
import m.g0.f_2;
import m.g0.j_2;
import m.g0.o;

/**
 * Each method takes a Kotlin Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java.
 */
public interface ChatApi2 {
    /**
     * All paths share the 09chatai/aichat/ prefix. getServerTime is the only call that takes no
     * header map and no request object.
     */
    @o("09chatai/aichat/gpt35")
    Object chat(@j_2 Map<String,String> header, @a_2 ChatRequest chatRequest, Continuation<? super ChatResponse> continuation);

    @o("09chatai/aichat/inviteReport")
    Object reportInvitee(@j_2 Map<String,String> header, @a_2 InviteeReportRequest request, Continuation<? super InviteeReportResponse> continuation);

    @o("09chatai/aichat/inviteList")
    Object checkInvitation(@j_2 Map<String,String> header, @a_2 CheckInvitationRequest request, Continuation<? super CheckInvitationResponse> continuation);

    @f_2("09chatai/aichat/getServerTime")
    Object getServerTime(Continuation<? super ServerTimeResponse> continuation);
}
