/*
 * Robolectric tests of AddDynamicActivity. Each test starts the server with a six-hour gap between
 * posts, signs the man in and fills the form, then taps publish or back. It then checks toasts,
 * dialogs, the screen started and the posts the server lists for him. Photos are real files
 * written to a temporary folder and handed to the form as a picker result, and uploaded photo URLs
 * are read back to compare their bytes.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.MAN;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.click;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.idle;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.mine;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.post;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.signIn;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.startServer;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.stub.server.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * Publishing a post through AddDynamicActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDynamicActivityTest {
    /**
     * Files made through this folder are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops StubServer after every test.
        StubServer.stop();
    }

    private AddDynamicActivity open() {
        // Idling after setup lets work the screen posts on start run first.
        AddDynamicActivity add = Robolectric.buildActivity(AddDynamicActivity.class).setup().get();
        idle();
        return add;
    }

    /** Picks photos as the picker returns them (request 1), tapping the add tile first. */
    private void pick(AddDynamicActivity add, List<String> paths) {
        GridView grid = add.findViewById(R.id.gv_image);
        // Tile 0 of the photo grid starts the picker; the started intent then keys the result that
        // carries the paths under dataPathArr.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.img));
        Intent picker = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("dataPathArr", new ArrayList<>(paths)));
    }

    /**
     * Writes the bytes to a new temp file and returns its path, so uploads can be compared byte
     * for byte.
     */
    private String photo(String name, byte[] bytes) throws Exception {
        File f = folder.newFile(name);
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    @Test
    public void publishesTextPhotosAndPlace() throws Exception {
        // A six-hour gap; this test posts only once, so the gap does not block it.
        startServer(6);
        UserInfoBean.AppUserBean me = signIn(MAN);
        AddDynamicActivity add = open();
        ((EditText) add.findViewById(R.id.tv_content)).setText("今天天气真好");
        pick(add, Arrays.asList(photo("a.jpg", new byte[]{1, 2, 3}), photo("b.jpg", new byte[]{4, 5})));

        click(add.findViewById(R.id.ll_location));
        Intent chooser = shadowOf(add).getNextStartedActivity();
        // The place comes back as a PoiItem serialized with Gson under poiItem.
        PoiItem place = new PoiItem("人民公园", "", "广东", "广州", "", new LatLonPoint(23.1, 113.2), 100);
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("poiItem", new Gson().toJson(place)));

        click(add.findViewById(R.id.tv_right));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success opens MainActivity; the newest post must carry the text and site and no third
        // image, and its second image URL must serve b.jpg's bytes.
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        DynamicDataBean posted = mine(me).get(0);
        assertEquals("今天天气真好", posted.getContent());
        assertEquals("人民公园", posted.getSite());
        assertEquals("", posted.getImage3() == null ? "" : posted.getImage3());
        try (InputStream in = new URL(posted.getImage2()).openStream()) {
            assertArrayEquals(new byte[]{4, 5}, in.readAllBytes());
        }
    }

    @Test
    public void pickReturningNoPhotoKeepsEarlierOnes() throws Exception {
        startServer(6);
        UserInfoBean.AppUserBean me = signIn(MAN);
        AddDynamicActivity add = open();
        ((EditText) add.findViewById(R.id.tv_content)).setText("一张照片");
        pick(add, Arrays.asList(photo("a.jpg", new byte[]{7})));
        // A second pick returning an empty list must not drop the photo chosen before; image1 must
        // still serve its single byte.
        pick(add, new ArrayList<>());
        click(add.findViewById(R.id.tv_right));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = new URL(mine(me).get(0).getImage1()).openStream()) {
            assertArrayEquals(new byte[]{7}, in.readAllBytes());
        }
    }

    @Test
    public void sixHourRuleIsShown() throws Exception {
        startServer(6);
        UserInfoBean.AppUserBean me = signIn(MAN);
        // A post made through the API just before starts the six-hour window, so publishing from
        // the form must show the rule dialog and leave one post.
        post(me, "早些时候的动态", "");
        AddDynamicActivity add = open();
        ((EditText) add.findViewById(R.id.tv_content)).setText("又一条");
        pick(add, Arrays.asList(photo("a.jpg", new byte[]{1})));
        click(add.findViewById(R.id.tv_right));
        waitFor(() -> dialogShown(add));
        assertEquals(1, mine(me).size());
    }

    private static boolean dialogShown(AddDynamicActivity add) {
        // Only the first DialogFragment with a created view is checked; its tv_page_hint must
        // carry the six-hour text.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                android.widget.TextView hint = f.getView().findViewById(R.id.tv_page_hint);
                return hint != null && "为了防止用户恶意刷屏，动态每隔6小时可发布一次".contentEquals(hint.getText());
            }
        }
        return false;
    }

    @Test
    public void draftIsKept() throws Exception {
        startServer(6);
        signIn(MAN);
        AddDynamicActivity add = open();
        ((EditText) add.findViewById(R.id.tv_content)).setText("还没写完");
        // Back with unsent text asks in a dialog; its second button finishes the screen, and a new
        // form opened afterwards shows the same text.
        click(add.findViewById(R.id.iv_back));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        assertTrue(add.isFinishing());
        assertEquals("还没写完", ((EditText) open().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void emptyPostOrPostWithoutPhotoIsRefused() throws Exception {
        startServer(6);
        UserInfoBean.AppUserBean me = signIn(MAN);
        AddDynamicActivity add = open();
        // The checks run in order: empty text is refused first, then text without photos; neither
        // starts a screen or creates a post.
        click(add.findViewById(R.id.tv_right));
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_content)).setText("只有文字");
        click(add.findViewById(R.id.tv_right));
        assertEquals("至少传一张图片哦！", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(0, mine(me).size());
    }
}
