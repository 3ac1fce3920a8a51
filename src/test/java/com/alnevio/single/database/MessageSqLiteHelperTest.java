/*
 * Checks MessageSqLiteHelper on Robolectric's database: saving, updating and deleting messages,
 * the invite queries, failing unsent messages and the voice-length text. Queries are scoped to the
 * player in AppContext, so signIn() switches whose rows are seen; setUp signs in as 7 and tearDown
 * resets the context. rows() counts t_message rows directly to check what the helper changed
 * beyond its own return values.
 */
package com.alnevio.single.database;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.alnevio.single.core.AppContext;
import com.alnevio.single.domain.ChatMessage;
import com.alnevio.single.domain.UserInfo;
import com.alnevio.single.type.InviteLogType;
import com.alnevio.single.type.MessageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MessageSqLiteHelperTest {
    private MessageSqLiteHelper db;

    @Before
    public void setUp() {
        signIn(7);
        db = new MessageSqLiteHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
    }

    private static void signIn(int id) {
        AppContext.getInstance().setUserInfo(new UserInfo(id, "p" + id));
    }

    private ChatMessage save(MessageType type, int from, InviteLogType kind, long data, String content) {
        ChatMessage m = new ChatMessage();
        m.setType(type);
        m.setFromUserId(from);
        // A null kind stores 0 in the reserved int.
        m.setReservedInt(kind == null ? 0 : kind.getValue());
        m.setData(data);
        m.setContent(content);
        db.saveMessage(m);
        return m;
    }

    private long rows(String where) {
        return DatabaseUtils.queryNumEntries(db.database, "t_message", where);
    }

    @Test
    public void saveUpdateDelete() {
        long before = System.currentTimeMillis();
        ChatMessage m = save(MessageType.FRIEND_INVITE, 3, InviteLogType.FRIEND_INVITE, -1, "hi");
        // The high 32 bits of a message id hold the signed-in player id, here 7; two saves still
        // get different ids.
        assertEquals(7, m.getMsgId() >> 32);
        assertTrue(db.messageExists(m.getMsgId()));
        ChatMessage second = save(MessageType.TEXT, 3, null, 5, "b");
        assertNotEquals(m.getMsgId(), second.getMsgId());
        ChatMessage stored = (ChatMessage) db.getInviteMessages().get(0);
        // A data value of -1 is replaced by the time of the save.
        assertTrue(stored.getData() >= before && stored.getData() <= System.currentTimeMillis());

        m.setContent("edited");
        m.setStatus(1);
        m.setData(42);
        db.saveMessage(m);
        // Saving a message that already has an id updates its row instead of adding one.
        assertEquals(2, rows(null));
        stored = (ChatMessage) db.getInviteMessages().get(0);
        assertEquals("edited", stored.getContent());
        assertEquals(1, stored.getStatus());
        assertEquals(m.getMsgId(), stored.getMsgId());

        m.setFromUserId(4);
        // An update matches only when both the sender and the signed-in player are unchanged;
        // changing either returns false.
        assertFalse(db.updateMessage(m));
        m.setFromUserId(3);
        signIn(8);
        assertFalse(db.updateMessage(m));
        signIn(7);
        m.setRead(true);
        assertTrue(db.updateMessage(m));
        assertTrue(((ChatMessage) db.getInviteMessages().get(0)).isRead());

        assertTrue(db.deleteMessage(m.getMsgId()));
        // Deleting an id that is gone returns false.
        assertFalse(db.deleteMessage(m.getMsgId()));
        assertFalse(db.messageExists(m.getMsgId()));
        assertEquals(1, rows(null));
    }

    @Test
    public void invitesOfSignedInPlayer() {
        save(MessageType.FRIEND_INVITE, 11, InviteLogType.FRIEND_INVITE, 1000, "a");
        save(MessageType.FRIEND_INVITE, 12, InviteLogType.FRIEND_INVITE_LOG, 3000, "c");
        save(MessageType.FRIEND_INVITE, 13, InviteLogType.FRIEND_INVITE, 2000, "b");
        // A TEXT message never counts as an invite, even with an invite kind.
        save(MessageType.TEXT, 14, InviteLogType.FRIEND_INVITE, 4000, "text");
        signIn(8);
        save(MessageType.FRIEND_INVITE, 15, InviteLogType.FRIEND_INVITE_LOG, 5000, "other player");
        // Invite lookups see only the signed-in player's rows: 15 is found as player 8 but not as
        // 7.
        assertTrue(db.hasInviteFromUser(15));
        assertEquals(1, db.getInviteMessages().size());
        signIn(7);

        // hasInviteFromUser finds FRIEND_INVITE_LOG rows only: 12 matches, while 11, a plain
        // FRIEND_INVITE, does not.
        assertTrue(db.hasInviteFromUser(12));
        assertFalse(db.hasInviteFromUser(11));
        assertFalse(db.hasInviteFromUser(15));
        List<?> invites = db.getInviteMessages();
        assertEquals(3, invites.size());
        String order = "";
        for (Object o : invites) {
            order += ((ChatMessage) o).getContent();
        }
        // Invites are ordered by data, newest first: 3000, 2000, 1000 give c, b, a.
        assertEquals("cba", order);
        // Only the two FRIEND_INVITE rows count as unread invites; the log row does not.
        assertEquals(2, db.getUnreadInviteCount());

        assertTrue(db.markInvitesRead());
        assertEquals(0, db.getUnreadInviteCount());
        assertTrue(((ChatMessage) db.getInviteMessages().get(2)).isRead());
        // Marking read touches only this player's invites: the TEXT row of 7 and the row of 8 stay
        // unread.
        assertEquals(2, rows("t_isread = 0"));
        assertEquals(1, rows("t_isread = 0 and t_user_id = 8"));
    }

    @Test
    public void markSendingAsFailed() {
        // With no message in sending state it returns false.
        assertFalse(db.markSendingAsFailed());
        ChatMessage sending = save(MessageType.TEXT, 1, null, 1, "s");
        ChatMessage sent = save(MessageType.TEXT, 1, null, 1, "t");
        sent.setStatus(1);
        db.updateMessage(sent);
        // Status 0 becomes 2 and status 1 is left as is; a second call finds nothing and returns
        // false.
        assertTrue(db.markSendingAsFailed());
        assertEquals(1, rows("t_status = 2 and t_msg_id = " + sending.getMsgId()));
        assertEquals(1, rows("t_status = 1 and t_msg_id = " + sent.getMsgId()));
        assertFalse(db.markSendingAsFailed());
    }

    @Test
    public void voiceDurationText() {
        // A missing file reads as zero seconds.
        assertEquals("0″", db.getVoiceDuration(new File("/no/such/voice.amr")));
        int[] durations = {500, 1000, 2000, 59000, 60000, 90000};
        // 500 ms shows as 1 and 90000 ms as 60, so in these cases the text is whole seconds capped
        // at 60.
        String[] texts = {"1″", "1″", "2″", "59″", "60″", "60″"};
        for (int i = 0; i < durations.length; i++) {
            String path = "/voice" + i + ".amr";
            // Registers each duration with Robolectric's media player shadow under that path, so
            // the helper reads it without a real file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durations[i], 0));
            assertEquals(texts[i], db.getVoiceDuration(new File(path)));
        }
    }
}
