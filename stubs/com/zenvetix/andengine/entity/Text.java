// Stand-in for the maker's text: a named text of a scene layout.
package com.zenvetix.andengine.entity;

import org.andengine.entity.IEntity;

public class Text extends LayoutEntity {
	private final org.andengine.entity.text.Text mText;
	private String mString;

	public Text(String name, org.andengine.entity.text.Text text, CharSequence string) {
		super(name);
		mText = text;
		mString = string.toString();
	}

	@Override
	public IEntity getEntity() {
		return mText;
	}

	public void setText(CharSequence string) {
		mString = string.toString();
		mText.setText(string);
	}

	public String getText() {
		return mString;
	}
}
