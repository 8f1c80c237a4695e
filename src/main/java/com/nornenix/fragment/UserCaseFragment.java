/*
 * Lets the user pick from fifteen fixed case descriptions with checkboxes or type free text, and
 * keeps a text field in step with the boxes. create stores a semicolon-separated case string in
 * the arguments. onCreate reads it and loads the fifteen description strings, and onCreateView
 * inflates and binds the views. onActivityCreated attaches a listener to every box, ticks each box
 * whose description appears as a token, and then puts the original string back in the text field.
 * Any later toggle rewrites the text from the checked boxes, and the confirm button hands control
 * to the host activity.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.activity.UserCaseActivity;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;

public class UserCaseFragment extends BaseFragment {
	
	/**
	 * These fields are assigned by UserCaseFragment$$ViewInjector during onCreateView. They are
	 * null before that and after reset.
	 */
	@InjectView(R.id.user_case) public EditText mUserCase;
	@InjectView(R.id.btn_confirm) public Button mBtnConfirm;
	
	/**
	 * Checkbox N pairs with mCaseDescN by index. Parsing and rebuilding the case string both
	 * depend on this pairing.
	 */
	@InjectView(R.id.case_0) public CheckBox mCase0;
	@InjectView(R.id.case_1) public CheckBox mCase1;
	@InjectView(R.id.case_2) public CheckBox mCase2;
	@InjectView(R.id.case_3) public CheckBox mCase3;
	@InjectView(R.id.case_4) public CheckBox mCase4;
	@InjectView(R.id.case_5) public CheckBox mCase5;
	@InjectView(R.id.case_6) public CheckBox mCase6;
	@InjectView(R.id.case_7) public CheckBox mCase7;
	@InjectView(R.id.case_8) public CheckBox mCase8;
	@InjectView(R.id.case_9) public CheckBox mCase9;
	@InjectView(R.id.case_10) public CheckBox mCase10;
	@InjectView(R.id.case_11) public CheckBox mCase11;
	@InjectView(R.id.case_12) public CheckBox mCase12;
	@InjectView(R.id.case_13) public CheckBox mCase13;
	@InjectView(R.id.case_14) public CheckBox mCase14;
	
	/**
	 * These are set only when arguments exist, and they are compared token by token against the
	 * incoming case string.
	 */
	private String mCaseDesc0;
	private String mCaseDesc1;
	private String mCaseDesc2;
	private String mCaseDesc3;
	private String mCaseDesc4;
	private String mCaseDesc5;
	private String mCaseDesc6;
	private String mCaseDesc7;
	private String mCaseDesc8;
	private String mCaseDesc9;
	private String mCaseDesc10;
	private String mCaseDesc11;
	private String mCaseDesc12;
	private String mCaseDesc13;
	private String mCaseDesc14;
	
	/**
	 * This is the raw case string as passed to create, for example "A;B;". It is shown unchanged
	 * in the text field after the boxes are ticked.
	 */
	private String mCases;
	
	/**
	 * The string is stored under "KEY_EXTRA", which is the key onCreate reads back.
	 */
	public static UserCaseFragment create(String cases){
		Bundle args = new Bundle();
        args.putString("KEY_EXTRA", cases);
        UserCaseFragment fragment = new UserCaseFragment();
        fragment.setArguments(args);
        return fragment;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fragment asks the host to go back instead of initialising. In that
        // case the description fields and mActivity stay null.
        if(bundle != null){
        	mCases = bundle.getString("KEY_EXTRA");
        	// The host must be a UserCaseActivity, or this cast throws. The confirm button later
        	// calls back into this reference.
        	mActivity = (UserCaseActivity) getActivity();
        	mCaseDesc0 = Res.getString(R.string.user_case_0);
        	mCaseDesc1 = Res.getString(R.string.user_case_1);
        	mCaseDesc2 = Res.getString(R.string.user_case_2);
        	mCaseDesc3 = Res.getString(R.string.user_case_3);
        	mCaseDesc4 = Res.getString(R.string.user_case_4);
        	mCaseDesc5 = Res.getString(R.string.user_case_5);
        	mCaseDesc6 = Res.getString(R.string.user_case_6);
        	mCaseDesc7 = Res.getString(R.string.user_case_7);
        	mCaseDesc8 = Res.getString(R.string.user_case_8);
        	mCaseDesc9 = Res.getString(R.string.user_case_9);
        	mCaseDesc10 = Res.getString(R.string.user_case_10);
        	mCaseDesc11 = Res.getString(R.string.user_case_11);
        	mCaseDesc12 = Res.getString(R.string.user_case_12);
        	mCaseDesc13 = Res.getString(R.string.user_case_13);
        	mCaseDesc14 = Res.getString(R.string.user_case_14);
        }else{
        	getActivity().onBackPressed();
        }
    }

	private UserCaseActivity mActivity;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.frag_user_case, container, false);
        // Binding must happen here, because onActivityCreated reads every bound field.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mTitle is inherited and bound by the base injector.
        mTitle.setText(R.string.title_guahao_case);
        // Each box gets its own listener instance, but they all behave the same way and rebuild
        // the whole text from every box.
        mCase0.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase1.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase2.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase3.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase4.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase5.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase6.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase7.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase8.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase9.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase10.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase11.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase12.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase13.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        mCase14.setOnCheckedChangeListener(new CaseOnCheckChangedListener());
        
        // The listeners are already attached, so each setChecked(true) here rewrites the text
        // field from getCasesDesc. The setText after the loop then replaces that with mCases. For
        // example, if mCases is "X;foo;" and X equals mCaseDesc2, the split gives ["X","foo"], box
        // 2 is ticked, and "foo" matches no box but still appears in the final text.
        if(StringUtils.isNotEmpty(mCases)){
        	String[] caseArray = mCases.split(";");
            for( String c : caseArray){
            	// Empty tokens, such as the one between ";;", are skipped.
            	if(StringUtils.isNotEmpty(c)){
                	// The match is exact and case-sensitive with no trimming, so " X" would not
                	// tick a box. The first equal description in index order wins.
                	if(mCaseDesc0.equals(c)){
                		mCase0.setChecked(true);
                	}else if(mCaseDesc1.equals(c)){
                		mCase1.setChecked(true);
                	}else if(mCaseDesc2.equals(c)){
                		mCase2.setChecked(true);
                	}else if(mCaseDesc3.equals(c)){
                		mCase3.setChecked(true);
                	}else if(mCaseDesc4.equals(c)){
                		mCase4.setChecked(true);
                	}else if(mCaseDesc5.equals(c)){
                		mCase5.setChecked(true);
                	}else if(mCaseDesc6.equals(c)){
                		mCase6.setChecked(true);
                	}else if(mCaseDesc7.equals(c)){
                		mCase7.setChecked(true);
                	}else if(mCaseDesc8.equals(c)){
                		mCase8.setChecked(true);
                	}else if(mCaseDesc9.equals(c)){
                		mCase9.setChecked(true);
                	}else if(mCaseDesc10.equals(c)){
                		mCase10.setChecked(true);
                	}else if(mCaseDesc11.equals(c)){
                		mCase11.setChecked(true);
                	}else if(mCaseDesc12.equals(c)){
                		mCase12.setChecked(true);
                	}else if(mCaseDesc13.equals(c)){
                		mCase13.setChecked(true);
                	}else if(mCaseDesc14.equals(c)){
                		mCase14.setChecked(true);
                	}
                }
            }
        }
        // This puts the incoming string back in the field, including free-text tokens that matched
        // no box.
        mUserCase.setText(mCases);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming only notifies the host activity, which is expected to collect the
				// result itself.
				mActivity.setResult();
			}
		});
    }
    
    /**
     * The string is built in fixed index order from 0 to 14, with each description followed by
     * ';'. For example, if boxes 3 and 1 are checked the result is desc1 + ";" + desc3 + ";". With
     * nothing checked it is the empty string.
     */
    public String getCasesDesc(){
    	StringBuilder sb = new StringBuilder();
    	if(mCase0.isChecked()){
    		sb.append(mCaseDesc0+";");
    	}
    	if(mCase1.isChecked()){
    		sb.append(mCaseDesc1+";");
    	}
    	if(mCase2.isChecked()){
    		sb.append(mCaseDesc2+";");
    	}
    	if(mCase3.isChecked()){
    		sb.append(mCaseDesc3+";");
    	}
    	if(mCase4.isChecked()){
    		sb.append(mCaseDesc4+";");
    	}
    	if(mCase5.isChecked()){
    		sb.append(mCaseDesc5+";");
    	}
    	if(mCase6.isChecked()){
    		sb.append(mCaseDesc6+";");
    	}
    	if(mCase7.isChecked()){
    		sb.append(mCaseDesc7+";");
    	}
    	if(mCase8.isChecked()){
    		sb.append(mCaseDesc8+";");
    	}
    	if(mCase9.isChecked()){
    		sb.append(mCaseDesc9+";");
    	}
    	if(mCase10.isChecked()){
    		sb.append(mCaseDesc10+";");
    	}
    	if(mCase11.isChecked()){
    		sb.append(mCaseDesc11+";");
    	}
    	if(mCase12.isChecked()){
    		sb.append(mCaseDesc12+";");
    	}
    	if(mCase13.isChecked()){
    		sb.append(mCaseDesc13+";");
    	}
    	if(mCase14.isChecked()){
    		sb.append(mCaseDesc14+";");
    	}
    	return sb.toString();
    }
	
	/**
	 * This is an inner class so it can reach mUserCase. On every toggle it replaces the whole
	 * text, so any free text typed earlier is lost.
	 */
	class CaseOnCheckChangedListener implements CompoundButton.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mUserCase.setText(getCasesDesc());
		}
	}

    /**
     * This returns whatever the text field holds now, typed or generated, with surrounding
     * whitespace removed. A trailing ';' is kept.
     */
    public String getCases(){
    	return mUserCase.getText().toString().trim();
    }
}
