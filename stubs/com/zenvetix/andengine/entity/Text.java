// Stand-in for the maker's text: a named text of a scene layout.
package com.zenvetix.andengine.entity;

import org.andengine.entity.IEntity;

public class Text extends LayoutEntity {
	private final org.andengine.entity.text.Text mText;

	public Text(String name, org.andengine.entity.text.Text text) {
		super(name);
		mText = text;
	}

	@Override
	public IEntity getEntity() {
		return mText;
	}

	public void setText(CharSequence string) {
		mText.setText(string);
	}

	public String getText() {
		return mText.getText().toString();
	}
}
