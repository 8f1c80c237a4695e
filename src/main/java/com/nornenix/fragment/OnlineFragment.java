/*
 * Composes a text post, optionally with a photo from the camera or gallery, and sends it for the
 * id given to create. The post is made on behalf of a person chosen from the current user's
 * caseList. create stores that id in the arguments and onCreate reads it back. onActivityCreated
 * wires the buttons, names a photo file and builds the person picker. The photo state (mPhotoFile
 * and isHavePhoto) is shared by startCamera, startGallery, onActivityResult and post. A successful
 * reply with a non-empty message shows a toast and leaves the screen.
 */
package com.nornenix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.Document;
import com.nornenix.model.User;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class OnlineFragment extends BaseFragment {
    private static final String TAG = OnlineFragment.class.getSimpleName();
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result. The two
     * values must differ.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;

    /**
     * Taken from the arguments written by create and sent as "id" in post.
     */
    private int mCid;

    /**
     * Id of the chosen Document, sent as "cusId". It stays 0 when there is no current user or no
     * caseList entries.
     */
    private int mDid;
    /**
     * Built only when the current user has a non-empty caseList. While it is null, the user button
     * opens another screen instead.
     */
    private AlertDialog mDocList;
    private File mPhotoFile;
    /**
     * Set only in onActivityResult. post attaches mPhotoFile only while this is true.
     */
    private boolean isHavePhoto = false;

    @InjectView(R.id.btn_take_photo)
    public View mBtnTakePhoto;
    @InjectView(R.id.btn_gallery)
    public View mBtnGallery;
    @InjectView(R.id.text)
    public EditText mText;
    @InjectView(R.id.btn_user)
    public View mBtnUser;
    @InjectView(R.id.user)
    public TextView mUserName;
    @InjectView(R.id.btn_send)
    public Button mBtnSend;

    /**
     * onCreate reads getArguments() with no null check, so the fragment has to be made here, or at
     * least given this argument bundle.
     */
    public static OnlineFragment create(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_EXTRA", cid);
        OnlineFragment fragment = new OnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCid = getArguments().getInt("KEY_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_online, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText(Res.getString(R.string.title_online));

        mBtnTakePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startCamera();
            }
        });

        mBtnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startGallery();
            }
        });

        mBtnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                post();
            }
        });

        // startCamera names a new mPhotoFile for each capture, so the camera never writes over a
        // file picked from the gallery.
        initPhotoFile();

        // mDid and the shown name are set from the default document when there is one, and
        // otherwise from the first one.
        User user = NornenixApplication.getInstance().getCurrentUser();
        if (user != null) {
            final List<Document> docs = user.caseList;
            if (docs != null) {

                int size = docs.size();

                if (size != 0) {

                    final String[] users = new String[size];

                    int displayUserId = -1;
                    String displayUserName = null;

                    for (int i = 0; i < size; i++) {
                        Document doc = docs.get(i);
                        users[i] = doc.name;
                        // Only the first document with defaultUser 1 counts. For example, with
                        // A(id 5, 0), B(id 7, 1) and C(id 9, 1), mDid becomes 7 and B is shown.
                        // With no default at all, it becomes 5 and A is shown.
                        if (displayUserId == -1 && doc.defaultUser == 1) {
                            displayUserId = doc.id;
                            displayUserName = doc.name;
                            Logger.d(TAG, "displayUserName = " + displayUserName);

                        }
                    }

                    // A default document whose name is null also falls back to the first entry.
                    if (displayUserId == -1 || displayUserName == null) {
                        mDid = docs.get(0).id;
                        mUserName.setText(users[0]);
                    } else {
                        mDid = displayUserId;
                        mUserName.setText(displayUserName);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.title_guahao_user);

                    // users[i] was filled from docs.get(i), so the tapped index picks the matching
                    // document.
                    builder.setItems(users, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUserName.setText(users[which]);
                            mDid = docs.get(which).id;
                        }
                    });

                    // Built once here and shown again on each tap of the user button.
                    mDocList = builder.create();
                }

            }
        }

        mBtnUser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mDocList != null) {
                    mDocList.show();
                } else {
                    // Reached when there is no current user, no caseList, or an empty one.
                    UiUtils.showOralDocumentListActivity(getActivity());
                }
            }
        });

    }

    /**
     * Builds the file name from the current time as IMG_yyyyMMdd_HHmmss.jpg, in a TEMP_PATH
     * directory created if missing. It is named anew for each capture.
     */
    private void initPhotoFile() {
        Date date = new Date(System.currentTimeMillis());
        // The quotes keep IMG as literal text. Two captures within the same second get the same
        // name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        String photoName = dateFormat.format(date) + ".jpg";

        File dirFile = new File(Constants.TEMP_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        mPhotoFile = new File(Constants.TEMP_PATH, photoName);

        Logger.d(TAG, "init photo file finish ..  ---> "
                + mPhotoFile.getAbsolutePath());
    }

    private void startCamera() {
        initPhotoFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These extras take effect only in camera apps that read these keys; others ignore them.
        intent.putExtra("camerasensortype", 2);// 调用前置摄像头
        intent.putExtra("autofocus", true);// 自动对焦
        intent.putExtra("fullScreen", false);// 非全屏
        intent.putExtra("showActionIcons", false);
        // The camera writes the full image into mPhotoFile, so the result needs no data and only
        // its result code is checked.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(mPhotoFile));
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
    }

    private void startGallery() {
        // The picked image comes back as a content Uri in the result's data, which
        // getRealPathFromURI turns into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the camera, the image is already in mPhotoFile and only the flag is set, to whether
        // a photo was taken. For the gallery, mPhotoFile is replaced by the picked file's path.
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                isHavePhoto = Activity.RESULT_OK == resultCode;
                break;
            case PHOTO_REQUEST_GALLERY:
                // Cancelling the gallery keeps whatever photo was set before.
                if (data != null) {
                    Uri uri = data.getData();
                    String path = getRealPathFromURI(uri);
                    // the picked item may have no local file path
                    if (path != null) {
                        mPhotoFile = new File(path);
                        isHavePhoto = true;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void post() {
        // Trimming turns text made only of whitespace into an empty string before the check.
        String content = mText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showToast(R.string.toast_text_null);
        } else {
            showProgressDialog(R.string.tip_progressing);

            RequestParams params = new RequestParams();
            params.put("id", String.valueOf(mCid));
            params.put("text", content);
            // Sends whichever person was last shown: the default or first document, or the one
            // tapped in the picker.
            params.put("cusId", String.valueOf(mDid));
            Logger.e(TAG, "isHavePhoto = " + isHavePhoto);
            if (isHavePhoto) {

                InputStream is = null;
                try {
                    is = new FileInputStream(mPhotoFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The part is named from the current time, not from mPhotoFile's name.
                params.put("img", is,
                        String.valueOf(System.currentTimeMillis()) + ".jpg");

            }

            TaskController.getInstance().doPostOnline(params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            dismissProgressDialog();

                            try {
                                // The parsed reply is read here as a String message. Only a
                                // non-empty message shows a toast and closes the screen; otherwise
                                // the screen stays with the text and photo kept.
                                String msg = TaskController
                                        .checkCode(content, null);
                                if (StringUtils.isNotEmpty(msg)) {
                                    showToast(msg);
                                    getActivity().onBackPressed();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable,
                                String content) {
                            // The entered text and the chosen photo stay, so the user can send
                            // again.
                            dismissProgressDialog();
                        }
                    });
        }
    }

    /**
     * Looks up the file path stored in the image's DATA column. It returns null when the query
     * gives no cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the
     * column is absent. When a row is found, the cursor is closed before its value is returned.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().getContentResolver().query(contentUri,
                proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

}
