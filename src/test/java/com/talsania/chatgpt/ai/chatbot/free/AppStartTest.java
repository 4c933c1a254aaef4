/*
 * Checks under Robolectric that the running application is the app's own class and the object its
 * static accessor returns, then that the database opens a writable connection and answers a
 * session query.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts under its own Application class and its database opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndDatabaseOpens() {
        ChatAIApp app = (ChatAIApp) RuntimeEnvironment.getApplication();
        assertSame(app, ChatAIApp.getInstance());
        AppDatabase db = AppDatabase.getDatabase(app);
        // Asking for the writable database makes the helper really open it; getting the database
        // object alone may not.
        assertNotNull(db.getOpenHelper().getWritableDatabase());
        assertNotNull(db.sessionDao().getChatSessions());
    }
}
