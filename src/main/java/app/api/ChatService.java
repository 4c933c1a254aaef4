/*
 * Declares the chat backend's Retrofit endpoints, each path relative to the client's base URL.
 * Every method ends in a Continuation and returns Object, which is how a Kotlin suspend function
 * looks from Java, so these are called from coroutines. The three POST calls add a caller-supplied
 * header map to the request and send a body object serialized by the client's converter.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ChatService {
    @POST("09chatai/aichat/gpt35")
    Object chat(@HeaderMap Map<String,String> header, @Body ChatRequest chatRequest, Continuation<? super ChatResponse> continuation);

    @POST("09chatai/aichat/inviteReport")
    Object reportInvitee(@HeaderMap Map<String,String> header, @Body InviteeReportRequest request, Continuation<? super InviteeReportResponse> continuation);

    @POST("09chatai/aichat/inviteList")
    Object checkInvitation(@HeaderMap Map<String,String> header, @Body CheckInvitationRequest request, Continuation<? super CheckInvitationResponse> continuation);

    /**
     * Takes no headers and no body.
     */
    @GET("09chatai/aichat/getServerTime")
    Object getServerTime(Continuation<? super ServerTimeResponse> continuation);
}
