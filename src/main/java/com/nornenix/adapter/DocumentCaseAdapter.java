/*
 * Shows four categories of medical history, each offering four options as check boxes, and turns
 * the user's choices into a single text. The constructor loads the category titles and their
 * option arrays and starts every option unchecked. From previously saved text, it builds a map
 * from category title to the options chosen before. getView fills a row by position, and per-box
 * listeners record check changes in mSelected. Saved choices are applied to a category the first
 * time its row is bound. getSelectedDesc writes mSelected back out in the same text format the
 * constructor parses.
 */
package com.nornenix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.R;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DocumentCaseAdapter extends BaseArrayAdapter<String> {
	private String[] mTitles; // 大分类标题数据

	/**
	 * One option array per category, added in the order allergy, heart disease, infectious
	 * disease, other. Index i matches mTitles[i] only while the title array lists its categories
	 * in that same order.
	 */
	private ArrayList<String[]> mBase; // 标准数据
	/**
	 * mSelected.get(i)[j] tells whether option j of category i is checked; getSelectedDesc reads
	 * only this state.
	 */
	private ArrayList<Boolean[]> mSelected; // 是否选中
	
	/**
	 * Stays null when no saved text is given, and getView removes each entry as its row is bound.
	 */
	private HashMap<String, String> mCaseMap;


	public DocumentCaseAdapter(String caseStr) {
		mTitles = Res.getStringArray(R.array.oral_case_array);

		mBase = new ArrayList<String[]>(mTitles.length);
		mBase.add(Res.getStringArray(R.array.allergy_array));
		mBase.add(Res.getStringArray(R.array.heart_disease_array));
		mBase.add(Res.getStringArray(R.array.infectious_disease_array));
		mBase.add(Res.getStringArray(R.array.other_array));

		mSelected = new ArrayList<Boolean[]>(4);
		mSelected.add(new Boolean[] { false, false, false, false });
		mSelected.add(new Boolean[] { false, false, false, false });
		mSelected.add(new Boolean[] { false, false, false, false });
		mSelected.add(new Boolean[] { false, false, false, false });

		// 如果条件不为空，初始化成选中状态
		if (StringUtils.isNotEmpty(caseStr)) {
			mCaseMap = new HashMap<String, String>(4);
			// Saved text is split into title:option pairs separated by semicolons. For example,
			// "A:x;A:y;B:z;" gives A → "x##y" and B → "z", and the empty piece after a trailing
			// semicolon is skipped.
			String[] caseArray = caseStr.split(";");
			for(String item : caseArray){
				if(StringUtils.isNotEmpty(item)){
					// An item without a colon has no keyValue[1], so it throws an
					// ArrayIndexOutOfBoundsException.
					String[] keyValue = item.split(":");
					String value = mCaseMap.get(keyValue[0]);
					// 如果没有value，直接设置
					if(StringUtils.isEmpty(value)){
						mCaseMap.put(keyValue[0], keyValue[1]);
					}else{
						// Options under a repeated title build up joined by ##, the separator
						// getView splits on.
						mCaseMap.put(keyValue[0], value + "##" + keyValue[1]);
					}
				}
			}	
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_oral_case, null);
			viewHolder = new ViewHolder();
			viewHolder.bindView(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The position indexes mTitles, mBase and mSelected directly. This requires at most four
		// items, and at least four entries in each option array.
		viewHolder.caseTitle.setText(mTitles[position]);
		String[] cases = mBase.get(position);

		viewHolder.case0.setText(cases[0]);
		viewHolder.case1.setText(cases[1]);
		viewHolder.case2.setText(cases[2]);
		viewHolder.case3.setText(cases[3]);
		
		
		// New listeners are attached before setChecked runs. Restored state and saved choices are
		// then written to this row's slot in mSelected, not to the slot of the row the view showed
		// last.
		viewHolder.case0.setOnCheckedChangeListener(new CaseOnCheckChangedListener(position, 0));
		viewHolder.case1.setOnCheckedChangeListener(new CaseOnCheckChangedListener(position, 1));
		viewHolder.case2.setOnCheckedChangeListener(new CaseOnCheckChangedListener(position, 2));
		viewHolder.case3.setOnCheckedChangeListener(new CaseOnCheckChangedListener(position, 3));
		// A recycled row shows this row's stored choice, not its previous row's.
		viewHolder.case0.setChecked(mSelected.get(position)[0]);
		viewHolder.case1.setChecked(mSelected.get(position)[1]);
		viewHolder.case2.setChecked(mSelected.get(position)[2]);
		viewHolder.case3.setChecked(mSelected.get(position)[3]);

		// 如果条件不为空，初始化成选中状态
		if (mCaseMap != null) {
			// Stored options are matched by exact text against this row's four options. Text
			// matching none of them is ignored. Each row takes them once, at its first bind, so a
			// later bind keeps what the user changed since.
			String value = mCaseMap.remove(mTitles[position]);
			// 例如：过敏史:青霉素##头孢素##链霉素类;
			if (StringUtils.isNotEmpty(value)){
				String[] values = value.split("##");
				for(String item : values){
					if(StringUtils.isNotEmpty(item)){
						// Checking a box here fires the listener attached above. That is how a
						// saved option reaches mSelected, and so getSelectedDesc.
						if(item.equals(cases[0])){
							viewHolder.case0.setChecked(true);
						}else if(item.equals(cases[1])){
							viewHolder.case1.setChecked(true);
						}else if(item.equals(cases[2])){
							viewHolder.case2.setChecked(true);
						}else if(item.equals(cases[3])){
							viewHolder.case3.setChecked(true);
						}
					}
				}	
			}
				
		}

		return convertView;
	}

	/**
	 * Ties one check box to a fixed slot in mSelected, given by the row position and the box
	 * index. A new instance is made on every bind.
	 */
	class CaseOnCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
		private int mIndexList;
		private int mIndexArray;

		public CaseOnCheckChangedListener(int indexList, int indexArray) {
			mIndexList = indexList;
			mIndexArray = indexArray;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mSelected.get(mIndexList)[mIndexArray] = isChecked;
		}

	}

	/**
	 * 把选中状态转成描述
	 */
	public String getSelectedDesc() {
		// Walks the categories and options in order and appends "title:option;" for each checked
		// box. For example, checking options 0 and 2 of category T gives "T:a;T:c;", and checking
		// nothing gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			String title = mTitles[i];
			String[] data = mBase.get(i);
			Boolean[] isSelected = mSelected.get(i);

			for (int j = 0; j < 4; j++) {
				if (isSelected[j]) {
					sb.append(title + ":" + data[j] + ";");
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Caches the title and the four boxes once per inflated row; bindView fills them.
	 */
	public static class ViewHolder {
		@InjectView(R.id.case_title)
		public TextView caseTitle;

		@InjectView(R.id.case_0)
		public CheckBox case0;

		@InjectView(R.id.case_1)
		public CheckBox case1;

		@InjectView(R.id.case_2)
		public CheckBox case2;

		@InjectView(R.id.case_3)
		public CheckBox case3;

		public void bindView(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
