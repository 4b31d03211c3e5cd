/*
 * Collects character configs as child items and lets callers look one up by name or get a list of
 * all of them. Eight character config classes are registered as accepted children, and both
 * lookups cast every child to CharacterConfig.
 */
package com.rentalio.kotr.data.config;

import com.rentalio.kotr.data.config.entity.AssassinConfig;
import com.rentalio.kotr.data.config.entity.EagleConfig;
import com.rentalio.kotr.data.config.entity.InfantryConfig;
import com.rentalio.kotr.data.config.entity.KnightConfig;
import com.rentalio.kotr.data.config.entity.SeniorAssassinConfig;
import com.rentalio.kotr.data.config.entity.SeniorInfantryConfig;
import com.rentalio.kotr.data.config.entity.SeniorTengjiaConfig;
import com.rentalio.kotr.data.config.entity.TengjiaConfig;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.entity.CharacterConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class CharacterListConfig extends ConfigItem {
	
	/**
	 * Name-to-config index, built from the children on the first lookup and never rebuilt, so
	 * children added later cannot be found through it.
	 */
	private HashMap<String, CharacterConfig> mCharacterConfigs;
	
	public CharacterListConfig() {
		super();
	}

    public CharacterConfig getCharacterConfig(String characterName) {
    	if (mCharacterConfigs == null) {
    		mCharacterConfigs = new HashMap<String, CharacterConfig>();
    		for (ConfigItem c : mChildren) {
    			CharacterConfig cc = (CharacterConfig)c;
    			// When two children share a name, the later one overwrites the earlier one in the
    			// index.
    			mCharacterConfigs.put(cc.getName(), cc);
    		}
    	}
    	
    	// An unknown name gives null.
    	if (!mCharacterConfigs.containsKey(characterName)) {
    		return null;
    	}
    	
        return mCharacterConfigs.get(characterName);
    }
    
    public ArrayList<CharacterConfig> getAllCharacterConfigs() {
    	// A new list is built on each call, in child order, so a caller can change it without
    	// affecting the children.
    	ArrayList<CharacterConfig> arr = new ArrayList<CharacterConfig>();
    	for (ConfigItem c : mChildren) {
    		arr.add((CharacterConfig)c);
    	}
    	return arr;
    }

	@Override
	protected void initAttributeListener() {
		
	}

	@Override
	protected void initChildListener() {

        addChildListener(KnightConfig.class);
        addChildListener(InfantryConfig.class);
        addChildListener(AssassinConfig.class);
        addChildListener(TengjiaConfig.class);
        addChildListener(SeniorInfantryConfig.class);
        addChildListener(SeniorAssassinConfig.class);
        addChildListener(SeniorTengjiaConfig.class);
        addChildListener(EagleConfig.class);
	}
}
