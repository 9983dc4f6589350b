/*
 * Robolectric tests drive the photo flow: picking a gallery image on the demo screen, having it
 * stored by the local test server, and ordering the resulting ID photo for payment. Each test
 * signs in, opens screens through the AppTest helpers and hands activity results back by hand
 * through the shadow of the screen that asked for them. The app's network work finishes
 * asynchronously, so the tests poll with waitFor. The first test checks the upload by reading the
 * stored image back from the server, the second checks two failure toasts, and the third checks
 * the background choice and the order the server records.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridera.jianli.ui.view.BanShenDemoActivity;
import com.pridera.jianli.ui.view.BanShenZhenJianZhaoActivity;
import com.pridera.jianli.ui.view.OrderPayMoneyActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PhotoTest extends AppTest {

    @Test
    public void homeButtonOpensPhotoWhichIsCutOutAtServerAndOpensIdPhoto() throws Exception {
        signIn();
        MainNewActivity home = open(MainNewActivity.class);
        // The home buttons live in the fragment hosted in fl_index, so the button is looked up in
        // that fragment's view rather than in the activity's.
        home.getSupportFragmentManager().findFragmentById(R.id.fl_index).getView().findViewById(R.id.txt_four).performClick();
        // The demo screen is opened with the intent the home click started, so it gets whatever
        // extras the home screen set.
        BanShenDemoActivity demo = open(BanShenDemoActivity.class, next(home));
        demo.findViewById(R.id.sel_pic).performClick();
        Intent pick = next(demo);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // A 60x40 solid blue bitmap gives exact checks later: the stored image must still be 60
        // wide and its centre pixel (30, 20) still Color.BLUE. PNG is lossless, so the colour
        // survives the round trip.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the pick intent itself, so the demo screen sees the
        // request code it used when it opened the gallery.
        shadowOf(demo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = next(demo)) != null);
        assertEquals(BanShenZhenJianZhaoActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isxuanzhuan", false));
        String path = next[0].getStringExtra("path");
        // The path must point at the local test server. This shows the picked image was uploaded
        // and not passed on as a local file.
        assertTrue(path, path.startsWith("http://127.0.0.1:" + server().port() + "/"));
        try (InputStream in = new URL(path).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertEquals(60, stored.getWidth());
            assertEquals(Color.BLUE, stored.getPixel(30, 20));
        }
    }

    @Test
    public void galleryPhotoThatCannotBeReadOrSavedShowsErrorAndStays() throws Exception {
        signIn();
        BanShenDemoActivity demo = open(BanShenDemoActivity.class);
        demo.findViewById(R.id.sel_pic).performClick();
        Intent pick = next(demo);
        // A gallery file that is no image the platform can decode; decodeFile gives null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(demo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // An always-true condition only lets queued main-looper work run once, so the toast posted
        // while handling the result is in place before it is read.
        waitFor(() -> true);
        assertEquals("图片读取失败，请重新选择", ShadowToast.getTextOfLatestToast());
        // A readable photo, but external storage that can't be written to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // External storage is pointed at a regular file, which cannot hold children. The readable
        // photo therefore gets past decoding and fails at the save step.
        ShadowEnvironment.setExternalStorageDirectory(file.toPath());
        shadowOf(demo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> true);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // Neither failure may start the ID photo screen or close the demo screen.
        assertNull(next(demo));
        assertFalse(demo.isFinishing());
    }

    @Test
    public void idPhotoTakesChosenBackgroundAndIsOrderedForPayment() throws Exception {
        signIn();
        // The URL only has to reach the order unchanged, as the photo_url check at the end shows.
        String path = "http://127.0.0.1:" + server().port() + "/photo/none.png";
        BanShenZhenJianZhaoActivity idPhoto = open(BanShenZhenJianZhaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BanShenZhenJianZhaoActivity.class).putExtra("path", path));
        RecyclerView colors = idPhoto.findViewById(R.id.recy_color);
        // The swatches load asynchronously. Once all three are present, child 1 is the second one.
        waitFor(() -> colors.getChildCount() == 3);
        View red = colors.getChildAt(1);
        red.performClick();
        // Selecting a swatch must copy its exact ColorDrawable colour onto img2's background.
        assertEquals(((ColorDrawable) red.getBackground()).getColor(),
                ((ColorDrawable) idPhoto.findViewById(R.id.img2).getBackground()).getColor());
        idPhoto.findViewById(R.id.txt_right).performClick();
        // Ordering waits on a server call, so the test polls until the payment screen has been
        // started for a result.
        waitFor(() -> shadowOf(idPhoto).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(idPhoto).getNextStartedActivityForResult();
        // The payment screen is started with request code 3. Its order_id and price extras must
        // match the single order the server recorded.
        assertEquals(3, pay.requestCode);
        assertEquals(OrderPayMoneyActivity2.class.getName(), pay.intent.getComponent().getClassName());
        JSONArray orders = call("c=PicOrder&a=getOrderList", "").getJSONObject("data").getJSONArray("list");
        assertEquals(1, orders.length());
        JSONObject order = orders.getJSONObject(0);
        assertEquals(path, order.getString("photo_url"));
        assertEquals(order.getString("id"), pay.intent.getStringExtra("order_id"));
        assertEquals(order.getString("allprice"), pay.intent.getStringExtra("price"));
        // A RESULT_OK answer to that payment intent must close the ID photo screen.
        shadowOf(idPhoto).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
        assertTrue(idPhoto.isFinishing());
    }
}
