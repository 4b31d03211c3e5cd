// Stand-in for the maker's config base: fills an item and its children from an XML file in assets.
package com.zenvetix.andengine.config.base;

import com.zenvetix.andengine.util.FileUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Root attributes go to the AttributeListener of that exact name; a child element whose tag is the
 * simple name of a class given to addChildListener becomes a new instance of it, filled the same
 * way, and is appended to mChildren in document order. Other tags and attributes are ignored.
 */
public abstract class ConfigItem implements Cloneable {

	protected ArrayList<ConfigItem> mChildren = new ArrayList<ConfigItem>();

	private HashMap<String, AttributeListener> mAttributeListeners = new HashMap<String, AttributeListener>();
	private HashMap<String, Class<? extends ConfigItem>> mChildClasses = new HashMap<String, Class<? extends ConfigItem>>();

	public ConfigItem() {
		initAttributeListener();
		initChildListener();
	}

	protected abstract void initAttributeListener();

	protected abstract void initChildListener();

	protected void addAttributeListener(AttributeListener listener) {
		mAttributeListeners.put(listener.getAttributeName(), listener);
	}

	protected void addChildListener(Class<? extends ConfigItem> childClass) {
		mChildClasses.put(childClass.getSimpleName(), childClass);
	}

	/**
	 * Reads the asset at assetPath (e.g. "config/GameConfig.xml") through the app's AssetManager.
	 * A missing or malformed file throws IllegalStateException.
	 */
	public void load(String assetPath) {
		try {
			InputStream in = FileUtil.getContext().getAssets().open(assetPath);
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				fill(factory.newDocumentBuilder().parse(in).getDocumentElement());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load config " + assetPath, e);
		}
	}

	private void fill(Element element) throws Exception {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			AttributeListener listener = mAttributeListeners.get(attribute.getNodeName());
			if (listener != null) {
				listener.setAttribute(this, attribute.getNodeValue());
			}
		}

		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element childElement = (Element)nodes.item(i);
			Class<? extends ConfigItem> childClass = mChildClasses.get(childElement.getTagName());
			if (childClass == null) {
				continue;
			}
			ConfigItem child = childClass.getDeclaredConstructor().newInstance();
			child.fill(childElement);
			mChildren.add(child);
		}
	}

	/**
	 * The children that are instances of childClass, in document order, as a new list.
	 */
	public <T extends ConfigItem> ArrayList<T> getChildren(Class<T> childClass) {
		ArrayList<T> children = new ArrayList<T>();
		for (ConfigItem child : mChildren) {
			if (childClass.isInstance(child)) {
				children.add(childClass.cast(child));
			}
		}
		return children;
	}

	/**
	 * A shallow copy of the same class: its own attribute values, the children shared.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
