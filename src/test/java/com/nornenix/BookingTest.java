package com.nornenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nornenix.activity.LoginActivity;
import com.nornenix.activity.OffDetailActivity;
import com.nornenix.activity.OnlineActivity;
import com.nornenix.activity.OnlineGuahaoActivity;
import com.nornenix.activity.OnlineGuahaoNoticeActivity;
import com.nornenix.activity.UserCaseActivity;
import com.nornenix.model.Off;
import com.nornenix.utils.JsonUtils;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

/** Online consultation, booking and a discount's page. */
public class BookingTest extends AppTestCase {

    /** Opens the booking screen as the clinic page's book button does. */
    private static Activity openBooking(Intent intent) {
        // setup takes the activity through create, start and resume, so its views and extras are
        // in place before the caller taps anything.
        return Robolectric.buildActivity(OnlineGuahaoActivity.class, intent).setup().get();
    }

    /**
     * The system's media store, as far as a camera intent and a gallery pick need it: a file's uri
     * stays a file uri, and a picked item's row names the file at its uri's path.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so Robolectric can register it.
            return true;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Any method is answered with a file uri for the path argument, under EXTRA_STREAM, so
            // a caller asking the media store for a uri of a file gets a plain file uri back.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            row.addRow(new Object[] {uri.getPath()});
            return row;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates store nothing; they return null or zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void consultationSendsQuestionWithPhotoForChosenDocument() throws Exception {
        // Registered under the media store's authority, the stub answers the screen's media calls
        // for this test only.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // A second document for user 1 gives the chooser dialog two entries, so item 1 can be
        // picked and its id, 2, checked as cusId.
        Store.Document second = new Store.Document();
        second.id = 2;
        second.userId = 1;
        second.name = "李四";
        Backend.store.documents.add(second);
        login();
        Intent intent = new Intent(NornenixApplication.getInstance(), OnlineActivity.class);
        // The extra is the clinic id that the stored consultation must carry, checked below as
        // clinicId 1.
        intent.putExtra("KEY_EXTRA", 1);
        Activity online = Robolectric.buildActivity(OnlineActivity.class, intent).setup().get();
        assertEquals("张三", text(online, R.id.user)); // the default document

        // Sending with no text is refused locally with a toast, and nothing reaches the server.
        online.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入咨询内容", latestToast());

        online.findViewById(R.id.btn_user).performClick();
        // Item 1 of the dialog is the added document; the user field then shows its name.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("李四", text(online, R.id.user));

        // a picture picked from the gallery, then one taken instead: the picked file stays as it was
        File picked = File.createTempFile("picked", ".jpg");
        // Two known bytes, read back at the end, show that the picked file is left as it was after
        // the camera replaced the picture.
        Files.write(picked.toPath(), new byte[] {9, 9});
        online.findViewById(R.id.btn_gallery).performClick();
        // The pick result's data is a media uri whose path is the temp file's path, which the stub
        // provider's query maps back to that file.
        shadowOf(online).receiveResult(shadowOf(online).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + MediaStore.AUTHORITY + picked.getPath())));

        // the camera writes its photo where the screen asked
        online.findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(online).getNextStartedActivity();
        byte[] photo = {1, 2, 3, 4, 5};
        // The camera intent carries the output uri the screen chose; the test writes the photo
        // bytes at its path, as a camera app would.
        FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.write(photo);
        out.close();
        // The camera result has no data, so the screen can only find the photo through the output
        // file it named.
        shadowOf(online).receiveResult(camera, Activity.RESULT_OK, null);

        // No consultation exists before the send, so index 0 below is this one.
        assertTrue(Backend.store.consults.isEmpty());
        ((EditText) online.findViewById(R.id.text)).setText("牙龈出血怎么办？");
        online.findViewById(R.id.btn_send).performClick();
        waitFor(online::isFinishing);
        assertEquals("咨询已提交，请等待医生回复", latestToast());
        Store.Consult consult = Backend.store.consults.get(0);
        assertEquals("牙龈出血怎么办？", consult.text);
        assertEquals(1, consult.clinicId);
        assertEquals(2, consult.cusId);
        assertEquals(1, consult.userId);
        // The uploaded image is the five camera bytes, not the earlier gallery file.
        assertArrayEquals(photo, consult.img);
        assertArrayEquals(new byte[] {9, 9}, Files.readAllBytes(picked.toPath()));
    }

    @Test
    public void bookingSendsComplaintAndShowsNotice() throws Exception {
        login();
        Intent intent = new Intent(NornenixApplication.getInstance(), OnlineGuahaoActivity.class);
        // The extras copy what the clinic page sends: clinic id, price as text, clinic name and
        // from, which the booking stores as given.
        intent.putExtra("id", 1);
        intent.putExtra("price", "10");
        intent.putExtra("name", "康乐口腔诊所");
        intent.putExtra("from", 2);
        Activity guahao = openBooking(intent);
        assertEquals("康乐口腔诊所", text(guahao, R.id.clinic_name));
        assertEquals("张三", text(guahao, R.id.user));

        // Without a complaint the booking is refused locally with a toast.
        guahao.findViewById(R.id.btn_guahao).performClick();
        assertEquals("患者主述不能为空", latestToast());

        guahao.findViewById(R.id.btn_user_case).performClick();
        Intent pick = shadowOf(guahao).getNextStartedActivity();
        // The complaint comes from the UserCaseActivity picker; its KEY_EXTRA answer fills the
        // complaint field verbatim.
        assertEquals(UserCaseActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(guahao).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_EXTRA", "牙疼;"));
        assertEquals("牙疼;", text(guahao, R.id.user_case));

        guahao.findViewById(R.id.btn_guahao).performClick();
        waitFor(guahao::isFinishing);
        assertEquals("挂号成功，康乐口腔诊所将尽快与您联系", latestToast());
        Store.Booking booking = Backend.store.bookings.get(0);
        assertEquals(1, booking.clinicId);
        // documentId 1 is the default document that the screen showed on opening.
        assertEquals(1, booking.documentId);
        assertEquals("牙疼;", booking.text);
        assertEquals("10", booking.price);
        assertEquals(2, booking.from);

        guahao.findViewById(R.id.btn_notice).performClick();
        Intent next = shadowOf(guahao).getNextStartedActivity();
        assertEquals(OnlineGuahaoNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The notice intent is opened as the booking screen built it; the notice page itself is a
        // bundled asset.
        Activity notice = Robolectric.buildActivity(OnlineGuahaoNoticeActivity.class, next).setup().get();
        assertEquals("挂号须知", text(notice, R.id.title));
        assertEquals("file:///android_asset/notice.html",
                shadowOf((android.webkit.WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());
        // The asset is also read directly, to check that it exists and holds the expected word.
        InputStream page = notice.getAssets().open("notice.html");
        assertTrue(new String(page.readAllBytes(), "UTF-8").contains("挂号"));
    }

    /** A booking that comes with its complaint, from a clinic (from 2): the locked complaint is sent. */
    @Test
    public void presetComplaintIsBooked() throws Exception {
        login();
        Intent intent = new Intent(NornenixApplication.getInstance(), OnlineGuahaoActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("price", "10");
        intent.putExtra("name", "康乐口腔诊所");
        intent.putExtra("KEY_EXTRA", "洁牙");
        intent.putExtra("from", 2);
        // With the complaint already in the intent no picker is needed, so a single tap books it.
        openBooking(intent).findViewById(R.id.btn_guahao).performClick();
        // drainRequests waits until the booking request has been answered, so the store can be
        // read right after.
        drainRequests();
        assertEquals("洁牙", Backend.store.bookings.get(0).text);
    }

    @Test
    public void discountDetailBooksWithLoginAsFrom3() {
        // the discount as clinic/discountList sends it
        Off off = JsonUtils.fromJson(new Gson().toJson(Backend.store.offs.get(0)), Off.class);
        Intent intent = new Intent(NornenixApplication.getInstance(), OffDetailActivity.class);
        intent.putExtra("KEY_EXTRA", off);
        Activity detail = Robolectric.buildActivity(OffDetailActivity.class, intent).setup().get();
        assertEquals("洁牙特惠", text(detail, R.id.title_off));
        assertEquals("康乐口腔诊所 活动截止时间：2099-12-31", text(detail, R.id.title_off_sub));
        assertEquals("优惠价：99元", text(detail, R.id.off_price));
        assertEquals("原价：200元", text(detail, R.id.origin_price));
        // The seeded discount is expected to show two child views in its picture group.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.pic_group)).getChildCount());

        detail.findViewById(R.id.guahao).performClick();
        // With no logged-in user, the book button opens the login screen instead of booking.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login();
        detail.findViewById(R.id.guahao).performClick();
        // After login the same button starts booking; its intent is opened as is, so the extras
        // come from the detail screen.
        Activity guahao = openBooking(shadowOf(detail).getNextStartedActivity());
        assertEquals("洁牙特惠", text(guahao, R.id.user_case));
        guahao.findViewById(R.id.btn_guahao).performClick();
        waitFor(guahao::isFinishing);
        Store.Booking booking = Backend.store.bookings.get(0);
        assertEquals(1, booking.clinicId);
        assertEquals("洁牙特惠", booking.text);
        assertEquals("10", booking.price);
        // The booking stores the discount's title as its complaint, with the clinic and price
        // taken from the discount and from 3.
        assertEquals(3, booking.from);
    }
}
