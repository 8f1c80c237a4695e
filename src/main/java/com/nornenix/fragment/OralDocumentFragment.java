/*
 * Shows a document as a fixed list of twelve rows, each a field's text, and lets the user edit and
 * then post it. Every change follows the same path. A picker dialog or a child activity changes a
 * field of `mDocument`, the same text is written into `mContents` at the row's index, and the
 * adapter is refilled from `mContents`. Text rows open a child activity and use the row position
 * as the request code, so `onActivityResult` can map the returned text back to the field. The
 * submit button in the list footer checks the required fields, posts the document, and on a
 * non-empty server result updates the user's balance and closes the screen.
 */
package com.nornenix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.activity.OralCaseActivity;
import com.nornenix.activity.OralDocumentItemActivity;
import com.nornenix.adapter.DocumentAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Document;
import com.nornenix.utils.DateUtils;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment serves both creating and editing. The mode decides only the title text, because a
 * new empty `Document` takes the place of a missing one.
 */
public class OralDocumentFragment extends BaseFragment {
    /**
     * `mType` comes from the arguments. `getInt` returns 0 when the key is absent, so a missing
     * type behaves as `TYPE_CREATE`.
     */
    public static final int TYPE_CREATE = 0;
    public static final int TYPE_EDIT = 1;
    private int mType;
    @InjectView(R.id.oral_list)
    public ListView mOralList;
    private DocumentAdapter mDocumentAdapter;
    private Document mDocument;
    /**
     * Row index to field: 0 name, 1 sex text, 2 birthday, 3 country, 4 work, 5 mobile, 6 email, 7
     * home address, 8 work address, 9 anamnesis, 10 notice, 11 default text. The indexes are also
     * the request codes, so this order must match the click and result switches.
     */
    private ArrayList<String> mContents;
    public Button mBtnSubmit;

    /**
     * Hold the choice that is pending while a dialog is open. A radio click changes only these,
     * Confirm copies them into `mDocument`, and Cancel resets them from it.
     */
    private int mSexChoice;
    private int mCountryChoice;
    private int mDefaultChoice;

    /**
     * The document is stored as a Serializable argument, so the fragment gets it back in
     * `onCreate`, including after the system recreates it.
     */
    public static OralDocumentFragment create(Document document, int type) {
        Bundle extraBundle = new Bundle();
        extraBundle.putSerializable("KEY_EXTRA", document);
        extraBundle.putInt("KEY_TYPE", type);
        OralDocumentFragment oralDocumentFragment = new OralDocumentFragment();
        oralDocumentFragment.setArguments(extraBundle);
        return oralDocumentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("KEY_TYPE");
            mDocument = (Document) bundle.getSerializable("KEY_EXTRA");
        } else {
            // Without arguments the screen backs out, and `mDocument` stays null until
            // `onActivityCreated` replaces it.
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_oral_document_edit, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Any other type value leaves the title as the layout set it.
        if (mType == TYPE_CREATE) mTitle.setText(R.string.title_document_create);
        else if (TYPE_EDIT == mType) mTitle.setText(R.string.title_document_edit);

        if (mDocument == null) mDocument = new Document();
        mSexChoice = mDocument.sex;
        mDefaultChoice = mDocument.defaultUser;
        // An empty country starts the country dialog on its first entry.
        if (StringUtils.isEmpty(mDocument.country))
            mCountryChoice = 0;
        else
            mCountryChoice = mDocument.getCountryIndex();

        // Rewrites a stored birthday in the short date form, so `showBirthdayDialog` can read it
        // back with `parseSimpleStringToDate`. If it fails to parse, the value stays as it was.
        if (StringUtils.isNotEmpty(mDocument.birthday)) {
            try {
                mDocument.birthday = DateUtils.parseToSimpleDate(DateUtils.parseStringToDate(mDocument.birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mDocumentAdapter = new DocumentAdapter();
        // The adds below must keep the row order given at `mContents`.
        mContents = new ArrayList<String>(mDocumentAdapter.getCount());
        mContents.add(mDocument.name);
        mContents.add(mDocument.getSexDesc());
        mContents.add(mDocument.birthday);
        mContents.add(mDocument.country);
        mContents.add(mDocument.work);
        mContents.add(mDocument.mobile);
        mContents.add(mDocument.email);
        mContents.add(mDocument.homeAddress);
        mContents.add(mDocument.workAddress);
        mContents.add(mDocument.anamnesis);
        mContents.add(mDocument.notice);
        mContents.add(mDocument.getDefault());
        mDocumentAdapter.addAll(mContents);

        // The footer is inflated without a parent, and the list takes it through `addFooterView`.
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer_oral_case, null);
        mBtnSubmit = (Button) footerView.findViewById(R.id.btn_submit);
        mBtnSubmit.setText(R.string.btn_document_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Older Android versions accept a footer only before `setAdapter`, so these two calls must
        // stay in this order.
        mOralList.addFooterView(footerView);
        mOralList.setAdapter(mDocumentAdapter);
        mOralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions follow the row order of mContents; the footer after them holds only the
                // submit button
                if (position >= mContents.size()) return;
                // Rows 1, 2, 3 and 11 are edited in place with dialogs. Row 9 goes to the case
                // activity, and every other row goes to the generic item editor.
                switch (position) {
                    case 1:
                        showSexDialog();
                        break;

                    case 2:
                        showBirthdayDialog();
                        break;

                    case 3:
                        showCountryDialog();
                        break;

                    // Request code 9 brings the returned text back to `mDocument.anamnesis` in
                    // `onActivityResult`.
                    case 9: {
                        Intent intent = new Intent(getActivity(), OralCaseActivity.class);
                        intent.putExtra("KEY_EXTRA", mDocument.anamnesis);
                        startActivityForResult(intent, position);
                        break;
                    }

                    case 11:
                        showDefaultDialog();
                        break;

                    // This covers rows 0, 4 to 8 and 10. The editor gets the row title and the
                    // current text, and its result comes back under the same position.
                    default: {
                        Intent intent = new Intent(getActivity(), OralDocumentItemActivity.class);
                        intent.putExtra("KEY_TYPE", mDocumentAdapter.getTitle(position));
                        intent.putExtra("KEY_EXTRA", mDocumentAdapter.getItem(position));
                        startActivityForResult(intent, position);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only a result that is OK and carries data changes anything. A cancelled editor leaves
        // the document and the rows as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (result != null) {
                    String content = result.getStringExtra("KEY_EXTRA");
                    // The request code is the row position. For example, code 5 writes `mobile`,
                    // and then row 5 of `mContents` below.
                    switch (requestCode) {
                        case 0:
                            mDocument.name = content;
                            break;

                        case 4:
                            mDocument.work = content;
                            break;

                        case 5:
                            mDocument.mobile = content;
                            break;

                        case 6:
                            mDocument.email = content;
                            break;

                        case 7:
                            mDocument.homeAddress = content;
                            break;

                        case 8:
                            mDocument.workAddress = content;
                            break;

                        case 9:
                            mDocument.anamnesis = content;
                            break;

                        case 10:
                            mDocument.notice = content;
                            break;
                    }
                    // Only codes 0 and 4 to 10 are ever started, so the index always lies within
                    // the twelve rows.
                    mContents.set(requestCode, content);
                    // Refilling the adapter from `mContents` makes the list redraw with the new
                    // text.
                    mDocumentAdapter.clear();
                    mDocumentAdapter.addAll(mContents);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Lets the user pick one entry of `sex_array`, starting from the stored value, and writes it
     * to `mDocument.sex` only on Confirm.
     */
    private void showSexDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_choose);
        // The dialog cannot be cancelled, so it closes only through Confirm or Cancel, and both
        // leave `mSexChoice` equal to the stored value.
        builder.setCancelable(false);
        builder.setSingleChoiceItems(R.array.sex_array, mSexChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSexChoice = which;
                    }
                });
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDocument.sex = mSexChoice;
                // Row 1 shows the description of the sex, not its index.
                mContents.set(1, mDocument.getSexDesc());
                mDocumentAdapter.clear();
                mDocumentAdapter.addAll(mContents);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSexChoice = mDocument.sex;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Works like the sex dialog, over `default_array` and `mDocument.defaultUser`, and updates row
     * 11.
     */
    private void showDefaultDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_choose);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(R.array.default_array, mDefaultChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDefaultChoice = which;
                    }
                });
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDocument.defaultUser = mDefaultChoice;
                mContents.set(11, mDocument.getDefault());
                mDocumentAdapter.clear();
                mDocumentAdapter.addAll(mContents);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDefaultChoice = mDocument.defaultUser;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Works like the sex dialog, but the document stores the country name, not its index. Confirm
     * turns the index into a name, and Cancel turns the stored name back into an index.
     */
    private void showCountryDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_choose);
        builder.setCancelable(false);
        builder.setSingleChoiceItems(R.array.country_array, mCountryChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCountryChoice = which;
                    }
                });
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name comes from the document's country list at the chosen index, and row 3
                // shows that same name.
                mDocument.country = mDocument.getCountryInArray(mCountryChoice);
                mContents.set(3, mDocument.country);
                mDocumentAdapter.clear();
                mDocumentAdapter.addAll(mContents);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCountryChoice = mDocument.getCountryIndex();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Opens a date picker at the stored birthday, or at a default date when none is set. The
     * picked date is formatted back into the birthday field and row 2.
     */
    private void showBirthdayDialog() {
        Date date;
        try {
            if (StringUtils.isEmpty(mDocument.birthday)) {
                // An empty birthday starts the picker at this fixed default, read with the full
                // date-time parser because it includes a time.
                date = DateUtils.parseStringToDate("1991-01-01 00:00:00");
            } else {
                date = DateUtils.parseSimpleStringToDate(mDocument.birthday);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If the date can't be parsed, the picker starts at the current date instead.
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month counts from 0, so it is raised by one. Picking 5 March 2000
                // gives `monthOfYear` 2, and the string is formatted with 2000, 3, 5.
                String birthString = Res.getString(R.string.birth, year, monthOfYear + 1, dayOfMonth);
                mDocument.birthday = birthString;
                mContents.set(2, birthString);
                mDocumentAdapter.clear();
                mDocumentAdapter.addAll(mContents);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setTitle(R.string.title_choose);
        datePickerDialog.show();
    }

    /**
     * Checks the required fields, posts the document, and handles the server's answer.
     */
    private void submit() {
        if (mDocument != null) {
            // Name, mobile and home address are required. If any is empty, a toast is shown and
            // nothing is sent.
            if (StringUtils.isEmpty(mDocument.name) || StringUtils.isEmpty(mDocument.mobile) || StringUtils.isEmpty(mDocument.homeAddress)) {
                showToast(R.string.toast_start_content_null_error);
                return;
            }

            showProgressDialog(R.string.tip_progressing);
            TaskController.getInstance().doPostDocument(mDocument, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    try {
                        // The progress dialog is closed first, so it also closes when the JSON
                        // below is missing a key and throws.
                        dismissProgressDialog();
                        JSONObject object = new JSONObject(content);
                        // `getString` and `getDouble` throw `JSONException` when the key is
                        // absent. The catch then only logs it, and the screen stays open.
                        String result = object.getString("result");
                        double yabi = object.getDouble("yabi");
                        // An empty result leaves the user on the form with the balance unchanged.
                        if (StringUtils.isNotEmpty(result)) {
                            showToast(result);
                            NornenixApplication.getInstance().getCurrentUser().balance = yabi;
                            // The response may arrive after the fragment has been detached, and
                            // then there is no activity to close.
                            if (getActivity() != null) getActivity().onBackPressed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable throwable, String content) {
                    // On failure only the progress dialog closes. The form stays as it was, so the
                    // user can submit again.
                    dismissProgressDialog();
                }
            });
        }
    }
}
