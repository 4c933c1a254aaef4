/*
 * Sends a chat prompt, stores the exchange in the app database and reports each step to a
 * listener. sendChat works on an IO coroutine. It saves the prompt and session rows, gathers
 * earlier prompt and answer pairs that fit a token budget taken from ChatConfig, and then gets an
 * answer from a bundled completion asset or from ChatApi. The answer, or an error text, is saved
 * as an answer row and the session totals are updated. Listener calls run on the main thread:
 * onChatUpdated or onRetry first, then onCompletion or onError. The mutable session is created on
 * the first send and reused by later sends.
 */
package app.session

import app.analytics.Analytics
import app.api.ChatApi
import app.common.errorOrNull
import app.common.successOrNull
import app.coroutine.support.CoroutineUtils.isNetworkAvailable as isOnline
import app.data.db.MessageEntity
import app.freecount.either.Either
import app.freecount.state.UiState
import app.support.CountryCodeHelper
import app.tokenizer.ChatConfig
import app.tokenizer.TokenCounting
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatData
import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage
import com.talsania.chatgpt.ai.chatbot.free.bean.Message
import com.talsania.chatgpt.ai.chatbot.free.bean.Topic
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity
import com.talsania.chatgpt.ai.chatbot.free.recommandation.Completion
import com.talsania.chatgpt.ai.chatbot.free.recommandation.DefaultCompletion
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one conversation: the session row it writes to, the callback that receives progress, and
 * the config that sets token limits and error texts. A null session means the next send creates
 * one.
 */
class ChatSession(
    var session: SessionEntity?, var listener: ChatSendCallback?, var config: ChatConfig?
) {

    /**
     * SupervisorJob keeps one failed send from cancelling other sends in the same scope.
     * restartScope replaces this scope, so callers must not hold on to the old one.
     */
    var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val messageBuilder = DefaultPromptBase()

    /**
     * Returns the whole asset as text, or "" when it cannot be opened. sendChat relies on that
     * empty result to try the next fallback path.
     */
    fun readAssetText(filePath: String): String {
        val assetManager = ChatAIApp.getInstance().assets
        return try {
            val inputStream = assetManager.open(filePath)
            inputStream.bufferedReader().use { it.readText() } // 返回读取到的文本内容
        } catch (e: IOException) {
            e.printStackTrace()
            "" // 如果出现异常，返回空字符串
        }
    }

    /**
     * errorMessage marks a retry of a failed answer, which reuses the stored prompt and answer
     * rows. topic and isToUpdateSession decide whether a bundled completion may answer instead of
     * the API.
     */
    fun sendChat(
        content : String,
        tokens: Int,
        errorMessage: ErrorMessage? = null,
        topic: Topic? = null,
        isToUpdateSession:Boolean = true
    ) {
        // Without a ChatConfig nothing is sent and no listener call is made.
        val config = config ?: return
        // Database and network work run on IO. Each listener call switches back to Main.
        scope.launch(Dispatchers.IO) {
            // Built before the session is known. Its sessionId is set once the session row is
            // resolved below.
            var messageEntity = MessageEntity(-1L, 1)
            messageEntity.content = content
            messageEntity.tokens = tokens
            var messageCreated = false
            if (errorMessage == null) {
                withContext(Dispatchers.Main) {
                    listener?.onChatUpdated(this@ChatSession, messageEntity)
                }
            } else {
                // On a retry, the original prompt is looked up through the failed answer's
                // promptId. If it is found, it is reused and not inserted again. If not, a new
                // prompt row is inserted as for a first send.
                val dao = AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao()
                val messageEntityCurrent = dao.getMessageById(errorMessage.chattingData.messageEntity.promptId)
                if (messageEntityCurrent != null) {
                    messageEntity = messageEntityCurrent
                    messageCreated = true
                }
                withContext(Dispatchers.Main) {
                    listener?.onRetry(this@ChatSession, errorMessage)
                }
            }
            var isSessionCreated = false
            if (session == null) {
                session = SessionEntity(0)
                // The title is the config description, or the prompt text when the description is
                // empty.
                session!!.question = config.description.ifEmpty { content }
                session!!.totalTokens = tokens
                session!!.lastModified = System.currentTimeMillis()
                // The row is read back through latestSession so that the database-assigned id is
                // available. This relies on the insert being the newest session.
                AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().insertSession(session!!)
                session = AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().latestSession
                isSessionCreated =true
            } else {
                session!!.lastModified = System.currentTimeMillis()
                AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().updateSession(session!!)
            }
            messageEntity.sessionId = session!!.id
            if (!messageCreated) {
                messageEntity.extraTokens = tokens - tokens
                // The prompt is read back as latestMessage for the same reason, so that its id can
                // serve as the answer's promptId and as the context cutoff.
                AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().insertMessage(messageEntity)
                AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().latestMessage?.let {
                    messageEntity = it
                }
            }
            // Only the first prompt of a newly created session is recorded as the session's
            // question.
            if(isSessionCreated && !messageCreated){
                session!!.questionMessageId = messageEntity.id
                AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().updateSession(session!!)
            }
            // Example: maxTokens 4000, tokenLimit 1000 and a 50-token prompt give a budget of 2950
            // for earlier turns.
            val contextTokens =
                (config.maxTokens -
                 config.tokenLimit -
                 messageEntity.tokens)

            val stringBuilder = StringBuilder()
            stringBuilder.append("buildMessagesToServer")
                .append(" contextTokens: ")
                .append(contextTokens)
                .append("\nmessageEntity: ").append(messageEntity)
                .append(" tokens: ").append(messageEntity.tokens)
                .append("\ncontentToServer: ").append(content)
                .append("\nsessionEntity: ").append(session)
            // build messages
            val messageList = ArrayList<Message>()
            // usedTokens starts at the prompt's tokens and grows by each accepted pair.
            var usedTokens = messageEntity.tokens
            val availableTokens = contextTokens
            // When the budget is zero or negative, only the current prompt is sent.
            if (availableTokens > 0) {
                val contextMessages = AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao()
                    .getMessagesBySessionId(session!!.id)
                if (contextMessages != null) {
                    // Roles 2 and 1 are treated as answers and prompts. Pairs are walked in the
                    // order the DAO returns the answers.
                    val assistantMessages = contextMessages.filter { it.role == 2 }
                    val userMessages = contextMessages.filter { it.role == 1 }
                    for (assistantMessage in assistantMessages) {
                        val state = assistantMessage.state
                        // stop at the first failed answer
                        if (state == 2 || state == 4 || state == 8) {
                            break
                        }
                        val promptId = assistantMessage.promptId
                        // An answer is linked to its prompt by promptId. A promptId of -1 never
                        // matches, so such answers are skipped without stopping the walk.
                        val userMessage = userMessages.firstOrNull { promptId != -1L && it.id == promptId }
                        if (userMessage != null) {
                            // only prompts older than the current one are context
                            if (messageEntity.id == userMessage.id || userMessage.id > messageEntity.id) {
                                break
                            }
                            // Example: usedTokens 50, answer 200 and prompt 100 give 100 + 250 =
                            // 350, which is within 2950. The pair is added and usedTokens becomes
                            // 350. A pair that would exceed the budget ends the walk, so later
                            // pairs are never tried.
                            val tokensWithAnswer = assistantMessage.tokens + usedTokens
                            if (userMessage.tokens + tokensWithAnswer > availableTokens) {
                                break
                            }
                            messageList.add(Message("user", userMessage.content))
                            usedTokens = userMessage.tokens + tokensWithAnswer
                            messageList.add(Message("assistant", assistantMessage.content))
                        }
                    }
                }
            }
            // Each pair was appended as user then assistant, oldest pair first. The current prompt
            // is appended afterwards, so it is always the last message.
            messageList.add(Message("user", content))
            val promptToSend = PromptToSend(messageList, usedTokens)

            val messages = promptToSend.messages

            // Connectivity is read once here. It is read again on the error path when choosing the
            // stored state.
            val isNetworkAvailable = isOnline(ChatAIApp.getInstance())
            val streamEnabled = 1
            // The reply budget passed to the API is maxTokens minus the context count built from
            // usedTokens.
            val available = config.maxTokens - promptToSend.contextTokens
            // a topic's own prompt may be answered from the bundled completions
            val data: ChatData? = if (isToUpdateSession || topic == null || content != topic.getPrompts(ChatAIApp.getInstance())) null
            else  {
                // A bundled answer is used only when isToUpdateSession is false, a topic is given
                // and the text equals that topic's prompt. Assets are tried from most to least
                // specific locale, e.g. fr_CA tries completion/fr-rCA, then completion/fr, then
                // the root file.
                val configuration = ChatAIApp.getInstance().getResources().getConfiguration()
                val currentLocale = configuration.locale
                val language = currentLocale.language
                val country = currentLocale.country
                var completionJson: String = readAssetText("completion/$language-r$country/completion.txt")
                if(completionJson.isEmpty()){
                    completionJson = readAssetText("completion/$language/completion.txt")
                }
                if(completionJson.isEmpty()){
                    completionJson = readAssetText("completion/completion.txt")
                }
                if(completionJson.isNotEmpty()) {
                    try {
                        // Malformed JSON is caught and gives null, so the request goes to the API
                        // instead.
                        val completions = Gson().fromJson(completionJson , DefaultCompletion::class.java).list
                        var matchedCompletion : Completion? = null
                        for(completion in completions){
                            // The first entry whose key matches the topic and whose completion is
                            // non-empty wins.
                            if(completion.topicPromptResKey == topic.topicPromptResKey && completion.completion.isNotEmpty()){
                                matchedCompletion = completion
                                break
                            }
                        }
                        matchedCompletion?.let {
                            ChatData(it.finishReason, it.promptTokens, it.totalTokens, it.completion)
                        }
                    } catch (e :Exception){
                        e.printStackTrace()
                        null
                    }
                }
                else{
                    null
                }
            }

            // Even a bundled answer is turned into a network error while offline, so the offline
            // behaviour matches an API send.
            val result: Either<UiState, ChatData> = if (data != null) {
                if (!isNetworkAvailable) {
                    Either.ApiError(UiState.Network)
                } else {
                    Either.ApiSuccess(data)
                }
            } else ChatApi.sendChat(
                messages,
                streamEnabled, available, CountryCodeHelper.getCountryCode(ChatAIApp.getInstance())
            )

            // Failures are logged by reason only when the device was online at send time.
            // Otherwise they are logged as send_fail.
            if(result is Either.ApiError<*, *>){
                if (isNetworkAvailable)
                    when (result.errorOrNull()) {
                        is UiState.ClientFailure -> Analytics.logEventValue("fail_reason", "client")
                        is UiState.ClientError -> Analytics.logEventValue("fail_reason", "client")
                        is UiState.Violation -> Analytics.logEventValue("fail_reason", "violation")
                        is UiState.ExceptionFailure -> Analytics.logEventValue("fail_reason", "exception")
                        is UiState.ReceiveFailure -> Analytics.logEventValue("fail_reason", "receive_fail")
                        is UiState.RedirectFailure -> Analytics.logEventValue("fail_reason", "redirect_fail")
                        is UiState.LocalFailure -> Analytics.logEventValue("fail_reason", "client_fail")
                        is UiState.ServerFailure -> Analytics.logEventValue("fail_reason", "server_fail")
                        else -> Analytics.logEventValue("fail_reason", "network") // network
                    }
                else Analytics.logEventValue("fail_reason", "send_fail")

                // A retry reuses the failed answer row. A first send creates a new answer row for
                // the session. Without either, the coroutine ends with no listener call.
                val errorMessageEntity = errorMessage?.chattingData?.messageEntity
                var answerEntity: MessageEntity? = errorMessageEntity ?: session?.let {
                                    MessageEntity(
                                        it.id,
                                        2
                                    )
                                }
                if (answerEntity == null) {
                    return@launch
                }
                // When a retry fails again, the stored answer row is left unchanged. Only the
                // session's answer id and timestamp are touched.
                if (errorMessageEntity != null) {
                    if (session!!.answerMessageId == -1L) {
                        session!!.answerMessageId = answerEntity.id
                    }
                    session!!.lastModified = System.currentTimeMillis()
                    AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().updateSession(session!!)
                } else {
                    val promptMessageId = messageEntity.id
                    answerEntity.type = 0
                    // Both the earlier and the current connectivity checks must pass for an online
                    // state. A Violation error gives 8, other errors give 2, and being offline
                    // gives 4. config turns that state into the stored error text.
                    if (isNetworkAvailable && isOnline(ChatAIApp.getInstance())) {
                        if (result.errorOrNull() is UiState.Violation) {
                            answerEntity.state = 8
                        } else {
                            answerEntity.state = 2
                        }
                    } else {
                        answerEntity.state = 4
                    }
                    val promptTokens = promptToSend.contextTokens
                    val errorText = config.getErrorText(answerEntity.state)
                    // The error text is priced like a reply. Example: promptTokens 350 and a
                    // 12-token text give totalTokens 362, so the answer row gets 12 tokens and the
                    // session total becomes 362.
                    val chatGptResult = ChatData(
                        "",
                        promptTokens,
                        TokenCounting.countTokens(errorText) + promptTokens,
                        errorText,
                    )
                    answerEntity.setContent(chatGptResult.content)
                    answerEntity.tokens = chatGptResult.totalTokens - chatGptResult.promptTokens
                    answerEntity.promptId = promptMessageId
                    AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().insertMessage(answerEntity)
                    // The inserted answer is read back to get its id, and that id becomes the
                    // session's answer id only if none was set before.
                    val latestMessageEntity = AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().latestMessage
                    if (latestMessageEntity != null) {
                        answerEntity = latestMessageEntity
                    }
                    if (session!!.answerMessageId == -1L) {
                        session!!.answerMessageId = answerEntity.id
                    }
                    session!!.totalTokens = chatGptResult.totalTokens
                    session!!.lastModified = System.currentTimeMillis()
                    AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().updateSession(session!!)
                }

                // onError receives the prompt row, the answer row and the send-time connectivity
                // flag.
                withContext(Dispatchers.Main) {
                    listener?.onError(
                        this@ChatSession,
                        messageEntity,
                        answerEntity,
                        isNetworkAvailable
                    )
                }
            } else {
                Analytics.logEvent("success_answer")
                // On success, a retry overwrites the failed answer row in place, while a first
                // send inserts a new row. Setting state 0 marks the row as answered, so the
                // context walk no longer stops at it.
                var answerEntity = errorMessage?.chattingData?.messageEntity ?: MessageEntity(session!!.id, 2)
                answerEntity.type = 0
                // Any result that is not an ApiError is taken as ApiSuccess carrying ChatData.
                val chatGptResult = result.successOrNull()!! as ChatData
                answerEntity.setContent(chatGptResult.content ?: "")
                // Reply tokens are the total minus the prompt tokens. The session keeps the latest
                // totalTokens and does not add them up.
                answerEntity.tokens = chatGptResult.totalTokens - chatGptResult.promptTokens
                answerEntity.state = 0
                answerEntity.promptId = messageEntity.id
                if (errorMessage != null) {
                    AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().updateMessages(answerEntity)
                } else {
                    AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().insertMessage(answerEntity)
                }
                // A retried answer keeps its own row; only a new row is the latest one.
                val lastMessageEntity = if (errorMessage != null) answerEntity else AppDatabase.getInstance(ChatAIApp.getInstance()).messageDao().latestMessage
                if (lastMessageEntity != null) {
                    answerEntity = lastMessageEntity
                }
                // answerMessageId is set only while it is still -1, so the session keeps pointing
                // at its first answer.
                if (session!!.answerMessageId == -1L) {
                    session!!.answerMessageId = answerEntity.id
                }
                session!!.totalTokens = chatGptResult.totalTokens
                session!!.lastModified = System.currentTimeMillis()
                AppDatabase.getInstance(ChatAIApp.getInstance()).sessionDao().updateSession(session!!)
                // onCompletion receives errorMessage so that the listener can tell a retry from a
                // new answer.
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(
                        this@ChatSession,
                        answerEntity,
                        errorMessage,
                        chatGptResult.totalTokens,
                    )
                }
            }
        }
    }

    /**
     * Cancelling stops any send still running, including its remaining database writes and
     * listener calls. The fresh scope lets later sends launch, since launches in a cancelled scope
     * never run.
     */
    fun restartScope() {
        scope.coroutineContext.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
