/*
 * Shows the social screen: the player's name as the title and the received friend invitations as a
 * list, marking them read once loaded. While alive, every instance registers itself in a static
 * list, which lets init finish all open screens at once.
 */
package com.alnevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.single.core.AppContext;
import com.alnevio.single.database.MessageSqLiteHelper;
import com.alnevio.single.domain.ChatMessage;
import com.alnevio.single.domain.UserInfo;
import com.alnevio.single.net.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交界面: 标题是玩家的名字, 下面是收到的好友邀请
 */
public class BaseActivity extends Activity {
    /**
     * Added to in onCreate and removed from in onDestroy.
     */
    private static final List<BaseActivity> openScreens = new ArrayList<BaseActivity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreens.add(this);
        UserInfo user = AppContext.getInstance().getUserInfo();
        setTitle(user == null ? "" : user.getUserName());

        MessageSqLiteHelper helper = new MessageSqLiteHelper(this);
        List<String> invites = new ArrayList<String>();
        for (Object message : helper.getInviteMessages()) {
            invites.add(((ChatMessage) message).getContent());
        }
        // Invites are marked read only after their contents are copied, so this screen still lists
        // them.
        helper.markInvitesRead();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText(LocaleStrings.lookup("invite_title"));
        layout.addView(header);
        TextView empty = new TextView(this);
        empty.setText(LocaleStrings.lookup("invite_empty"));
        layout.addView(empty);
        ListView list = new ListView(this);
        // The empty label is shown in place of the list while there are no invites.
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, invites));
        layout.addView(list);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        openScreens.remove(this);
        super.onDestroy();
    }

    /**
     * 关闭并忘记所有打开的社交界面
     */
    public static void init() {
        // Iterates over a copy so a screen leaving the list during the loop cannot break the
        // iteration. clear then empties the list at once, so the later onDestroy removals find
        // nothing.
        for (BaseActivity screen : new ArrayList<BaseActivity>(openScreens)) {
            screen.finish();
        }
        openScreens.clear();
    }
}
