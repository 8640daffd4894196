package com.lt.flowapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.activity.MyOrderListAct;
import com.lt.flowapp.activity.MyOrderdetailsActivity;
import com.lt.flowapp.activity.PointsMallMoreActivity;
import com.lt.flowapp.photo.AlbumAct;
import com.lt.flowapp.photo.BigPhotoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order attachments screen, opened from a row of 我的 → 待开票: pictures from the camera or the
 * album go to the server's uploadImage and join the strip; the big view deletes one.
 */
public class OrderAttachmentsTest extends ServerTestBase {
    /**
     * Different contents, so the order of the uploaded pictures can be told apart.
     */
    private static final byte[] PHOTO = "camera picture".getBytes();
    private static final byte[] ALBUM = "album picture".getBytes();

    @Test
    public void cameraAndAlbumPicturesAreUploadedAndShownTheBigViewDeletesOne() throws Exception {
        MyOrderdetailsActivity screen = fromOrderList();
        RecyclerView strip = screen.findViewById(R.id.listview);

        // 拍照: the camera writes the picture where the screen asked for it
        Intent camera = addPicture(screen, strip, R.id.tv_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // files/photos/ under the app's FileProvider
        // The camera is played here: the file must land under files/photos with the name the
        // screen's URI ends in.
        Files.write(new File(new File(screen.getFilesDir(), "photos"), output.getLastPathSegment()).toPath(), PHOTO);
        // The camera returns no data; the screen reads the file it named.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> strip.getChildCount() == 2);   // the picture, then the add cell
        assertEquals("图片上传成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the wait dialog

        // 相册: the system picker hands the album a picture, the album hands its copy on
        Intent albumIntent = addPicture(screen, strip, R.id.tv_album);
        pick(screen, albumIntent, ALBUM);
        // Two pictures plus the add cell.
        waitFor(() -> strip.getChildCount() == 3);

        // what the server keeps, in the order shown
        List<String> shown = bigView(screen, strip, 0);
        assertEquals(2, shown.size());
        assertArrayEquals(PHOTO, get(shown.get(0)));
        assertArrayEquals(ALBUM, get(shown.get(1)));

        // the big view deletes the first and returns the rest
        Intent big = shadowOf(screen).peekNextStartedActivity();
        // The big view's start is taken off the queue, so the later bigView call peeks the one it
        // starts itself.
        shadowOf(screen).getNextStartedActivityForResult();
        Activity viewer = Robolectric.buildActivity(BigPhotoAct.class, big).setup().get();
        viewer.findViewById(R.id.tv_delete).performClick();
        // Deleting alone keeps the viewer open; it hands back the rest on back.
        assertFalse(viewer.isFinishing());
        viewer.onBackPressed();   // the system back
        assertTrue(viewer.isFinishing());
        // Passes the viewer's result to the screen as the system would.
        shadowOf(screen).receiveResult(big, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, strip.getChildCount());
        // Only the album picture remains after the first is deleted.
        assertEquals(shown.subList(1, 2), bigView(screen, strip, 0));
    }

    @Test
    public void aRefusedUploadLeavesTheStripAsItWas() throws Exception {
        login(9, 2);   // no such user
        // Opened without an intent from the order list; the upload is still refused for the
        // unknown user.
        MyOrderdetailsActivity screen = Robolectric.buildActivity(MyOrderdetailsActivity.class).setup().get();
        RecyclerView strip = screen.findViewById(R.id.listview);
        Intent albumIntent = addPicture(screen, strip, R.id.tv_album);
        pick(screen, albumIntent, ALBUM);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在,请稍后再试", ShadowToast.getTextOfLatestToast());
        // Only the add cell remains.
        assertEquals(1, strip.getChildCount());
    }

    @Test
    public void moreOpensThePointsMall() {
        MyOrderdetailsActivity screen = fromOrderList();
        screen.findViewById(R.id.tv_more).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PointsMallMoreActivity.class.getName(), next.getComponent().getClassName());
        Activity mall = Robolectric.buildActivity(PointsMallMoreActivity.class, next).setup().get();
        assertEquals(Arrays.asList("积分商城"), texts(mall));
    }

    /** Logs in as 张三 and taps the first order of 待开票 (MyOrderListAct's first tab): the screen it opens. */
    private static MyOrderdetailsActivity fromOrderList() {
        login(1, 2);
        FragmentActivity orders = Robolectric.buildActivity(MyOrderListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListAct.class).putExtra("flag", 0)).setup().get();
        // The first fragment is the 待开票 tab that flag 0 selects.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Rows appear only after the server answers.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderdetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyOrderdetailsActivity.class, next).setup().get();
    }

    /** Taps the add cell (the last), then 拍照 or 相册 in the popup: the screen it starts for a result. */
    private static Intent addPicture(Activity screen, RecyclerView strip, int choice) {
        // Runs pending layout, so the last child is the current add cell.
        shadowOf(Looper.getMainLooper()).idle();
        // The add cell is always the last child.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        // Peeked, not taken, so the request stays recorded for the receiveResult that follows.
        return shadowOf(screen).peekNextStartedActivityForResult().intent;
    }

    /** The album (AlbumAct) gets a picture from the system picker and hands its copy to the screen. */
    private static void pick(Activity screen, Intent albumIntent, byte[] picture) throws Exception {
        Activity album = Robolectric.buildActivity(AlbumAct.class, albumIntent).setup().get();
        // A file URI in the screen's cache stands for what the picker returns.
        File picked = new File(screen.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);
        IntentForResult system = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        shadowOf(album).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The album finishes as soon as it has handed its copy on.
        assertTrue(album.isFinishing());
        shadowOf(screen).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** Taps a picture: the pictures the big view is given. */
    @SuppressWarnings("unchecked")
    private static List<String> bigView(Activity screen, RecyclerView strip, int cell) {
        strip.getChildAt(cell).performClick();
        Intent big = shadowOf(screen).peekNextStartedActivity();
        assertEquals(BigPhotoAct.class.getName(), big.getComponent().getClassName());
        // Copied, so later calls leave this list unchanged.
        return new ArrayList<>((List<String>) big.getSerializableExtra("list"));
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
