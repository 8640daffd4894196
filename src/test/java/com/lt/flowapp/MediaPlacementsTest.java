/*
 * Covers the media list and its detail screen, the placement list with its block-rule dialog, and
 * creating, editing and deleting block rules, all against the test server. Each screen is built
 * from the intent the previous screen started, so extras travel as they do in the app. list waits
 * for an exact row count, and item scrolls a row into view before returning it, because a
 * RecyclerView only holds bound rows. row reads what one child shows. Steps within a test depend
 * on each other: a rule saved on a placement is expected when its dialog opens again, and the rule
 * list is reopened to confirm that the server kept every edit.
 */
package com.lt.flowapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.activity.AdvertisingActivity;
import com.lt.flowapp.activity.EditPingBiAct;
import com.lt.flowapp.activity.MediaActivity;
import com.lt.flowapp.activity.MediaDetailsActivity;
import com.lt.flowapp.activity.PingBiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Media list (job 11), ad placements and their block rule (job 12), the block rules (job 13). */
public class MediaPlacementsTest extends ServerTestBase {

    /**
     * Builds and resumes the screen with the given intent; tests pass null for screens that need
     * no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for an exact count rather than a non-empty list, so a list that is still loading
        // or out of date does not pass.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * The same wait for a list inside a dialog, such as the rule drop-down.
     */
    private static RecyclerView list(Dialog dialog, int rows) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** Row i of a list, scrolled into view. */
    private static View item(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // The scroll is applied on a later layout pass, so the holder can be null until the wait
        // sees it.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> row(RecyclerView list, int i) {
        // getChildAt counts children that are laid out, so i equals the adapter position only
        // while the first row is on screen.
        return texts(list.getChildAt(i));
    }

    @Test
    public void mediaListOpensAMediaWithItsVersionsAndShops() {
        login(1, 2);
        MediaActivity media = open(MediaActivity.class, null);
        RecyclerView apps = list(media, 2);
        assertEquals(asList("流量宝", "北京流量宝科技有限公司"), row(apps, 0));
        assertEquals(asList("天气通", "星河网络科技有限公司"), row(apps, 1));

        apps.getChildAt(1).performClick();
        // Opening from the started intent gives the detail screen the chosen media's extras, which
        // is why the second row's name 天气通 appears.
        MediaDetailsActivity details = open(MediaDetailsActivity.class, shadowOf(media).getNextStartedActivity());
        RecyclerView versions = list(details, 2);
        assertEquals("天气通", text(details, R.id.tv_name));
        // Each version row shows its channel and then its version number.
        assertEquals(asList("huawei", "2.3.0"), row(versions, 0));
        assertEquals(asList("vivo", "2.3.1"), row(versions, 1));
    }

    @Test
    public void aRefusedMediaListShowsTheServersMessageAndTheEmptyState() {
        // No account exists for uid 99, so the list request is refused.
        login(99, 2);
        MediaActivity media = open(MediaActivity.class, null);
        waitFor(() -> media.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // The toast carries the server's own message text.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The rule dialog of a placement's row; waits for the server's answer. */
    private static AlertDialog ruleDialog(RecyclerView placements, int i) {
        item(placements, i).findViewById(R.id.btn_guize).performClick();
        // The dialog appears only after the rule request answers; the isShowing check also rejects
        // an earlier dialog that has since been dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String rule(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_rule)).getText().toString();
    }

    @Test
    public void placementRuleIsShownAndAnotherOneSaved_newOpensTheRules() {
        login(1, 2);
        AdvertisingActivity ads = open(AdvertisingActivity.class, null);
        RecyclerView placements = ads.findViewById(R.id.recyclerView);
        // Any rows will do, since only the first two placements are used.
        waitFor(() -> placements.getChildCount() > 0);
        // The last text is the row's button label, which texts also collects.
        assertEquals(asList("广告类型：开屏", "广告名称：广点通开屏", "APP名称：流量宝", "创建时间：2023-03-02 10:00:00", "设置规则"),
                texts(item(placements, 0)));
        AlertDialog dialog = ruleDialog(placements, 0);
        // Placement 0 already has a rule, shown by its name.
        assertEquals("游戏类屏蔽", rule(dialog));
        dialog.dismiss();

        dialog = ruleDialog(placements, 1);
        // Placement 1 has no rule yet, so the field shows the prompt text.
        assertEquals("请选择规则", rule(dialog));
        dialog.findViewById(R.id.tv_rule).performClick();
        // Tapping the rule field opens a second dialog that holds the choices; it is now the
        // latest dialog.
        Dialog dropDown = ShadowDialog.getLatestDialog();
        RecyclerView choices = list(dropDown, 2);
        assertEquals(asList("游戏类屏蔽", "金融类屏蔽"), texts(choices));
        choices.getChildAt(1).performClick();
        // Choosing a rule closes the drop-down and copies its name into the rule dialog.
        assertFalse(dropDown.isShowing());
        assertEquals("金融类屏蔽", rule(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button saves to the server, and the toast arrives with the server's answer.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        dialog = ruleDialog(placements, 1);
        // Reopening reads the rule back from the server, which shows the save was kept.
        assertEquals("金融类屏蔽", rule(dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the button queued, so the started screen can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button opens the rule list screen.
        assertEquals(PingBiActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    private static EditPingBiAct editScreen(PingBiActivity rules) {
        // Runs the click's queued work so that the edit screen's intent has been started.
        shadowOf(Looper.getMainLooper()).idle();
        return open(EditPingBiAct.class, shadowOf(rules).getNextStartedActivity());
    }

    /** The edit screen's title, name and keywords. */
    private static List<String> shown(EditPingBiAct edit) {
        // Index 0 is the screen title, 1 the name field and 2 the keywords field.
        return asList(text(edit, R.id.tv_name), text(edit, R.id.et_title), text(edit, R.id.et_ticps));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void save(EditPingBiAct edit, String name, String words) {
        ((EditText) edit.findViewById(R.id.et_title)).setText(name);
        ((EditText) edit.findViewById(R.id.et_ticps)).setText(words);
        // Empty fields are refused locally at once with a toast; a valid save goes to the server.
        edit.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void blockRulesAreCreatedEditedAndDeleted_theListFollows() {
        login(1, 2);
        PingBiActivity rules = open(PingBiActivity.class, null);
        RecyclerView list = list(rules, 2);
        // Each row shows the name, the creation time and two buttons; as the steps below use them,
        // btn_cancel opens the edit screen and btn_sure deletes.
        assertEquals(asList("游戏类屏蔽", "2023-03-02 09:00:00", "修改", "删除"), row(list, 0));

        rules.findViewById(R.id.tv_add).performClick();
        EditPingBiAct edit = editScreen(rules);
        // A new rule opens with empty fields under the 新建规则 title.
        assertEquals(asList("新建规则", "", ""), shown(edit));
        save(edit, "视频类屏蔽", "短视频,直播");
        // The list reloads after the save and grows from 2 rows to 3, and the edit screen finishes
        // itself.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(edit.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        item(list, 2).findViewById(R.id.btn_cancel).performClick();
        edit = editScreen(rules);
        // The edit screen receives the third row's current values.
        assertEquals(asList("修改规则", "视频类屏蔽", "短视频,直播"), shown(edit));
        save(edit, "直播类屏蔽", "直播");
        // Row 2 keeps its position; only its name changes.
        waitFor(() -> "直播类屏蔽".equals(row(list, 2).get(0)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 (游戏类屏蔽) leaves 金融类屏蔽 and the edited rule.
        item(list, 0).findViewById(R.id.btn_sure).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A newly opened list shows the server's state, not only the old screen's adapter.
        RecyclerView reopened = list(open(PingBiActivity.class, null), 2);
        for (RecyclerView l : asList(list, reopened)) {
            assertEquals(asList("金融类屏蔽", "直播类屏蔽"), asList(row(l, 0).get(0), row(l, 1).get(0)));
        }
    }

    @Test
    public void aRuleNeedsNameAndKeywords_deletingTheLastRuleLeavesTheEmptyState() {
        // This account starts with a single rule.
        login(3, 3);
        PingBiActivity rules = open(PingBiActivity.class, null);
        RecyclerView list = list(rules, 1);
        rules.findViewById(R.id.tv_add).performClick();
        EditPingBiAct edit = editScreen(rules);
        // Each empty field is refused before any request is sent, so the toast can be read right
        // away.
        save(edit, "", "减肥");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        save(edit, "减肥类屏蔽", "");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the edit screen open.
        assertFalse(edit.isFinishing());

        item(list, 0).findViewById(R.id.btn_sure).performClick();
        // Removing the only row empties the list and shows the empty view.
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.rl_nodata).getVisibility());
        PingBiActivity reopened = open(PingBiActivity.class, null);
        // Reopening confirms that the server holds no rules for this user.
        waitFor(() -> reopened.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
