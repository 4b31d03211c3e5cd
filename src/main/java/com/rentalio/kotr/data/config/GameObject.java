/*
 * Keeps the object configs and distance configs given as child items and looks them up by id,
 * either one at a time or from a comma-separated id list. Both lists are taken from getChildren on
 * first access and cached in fields, so children added later are not seen.
 */
package com.rentalio.kotr.data.config;

import com.rentalio.kotr.data.config.entity.DistanceConfig;
import com.rentalio.kotr.data.config.entity.ObjectConfig;
import com.zenvetix.andengine.config.base.ConfigItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameObject extends ConfigItem {

    private List<ObjectConfig> allObject;
    private List<DistanceConfig> allDistance;
    public GameObject() {
        super();
    }

    public List<ObjectConfig> getAllGameObject() {

        if(allObject == null)
            allObject = this.getChildren(ObjectConfig.class);
        return allObject;
    }

    public List<DistanceConfig> getAllDistanceObject() {
        if(allDistance == null)
            allDistance = this.getChildren(DistanceConfig.class);
        return allDistance;
    }

    /**
     * Scans the objects in order and returns the first whose id equals the argument, or null when
     * none matches or id is null.
     */
    public ObjectConfig getGameObjectById(String id) {

        ObjectConfig oc = null;

        if (allObject == null)
            allObject = this.getAllGameObject();

        for (Iterator<ObjectConfig> it = allObject.iterator(); it.hasNext(); ) {

             oc = it.next();

             if (oc.getId().equals(id)) {

                 return oc;
             }
         }

        return null;
    }

    /**
     * Reads allObject directly, so it expects that field to be filled already by getAllGameObject
     * or getGameObjectById. For "a,b,a" it returns a, b, a in that order and skips unknown ids. It
     * does not trim spaces, so "a, b" looks up " b".
     */
    public List<ObjectConfig> getRandomObject(String rds) {

        String[] ids = rds.split(",");
        List<ObjectConfig> list = new ArrayList<ObjectConfig>();

        for (String id : ids) {

            for (ObjectConfig oc : allObject) {

                if (id.equals(oc.getId())) {

                    list.add(oc);
                    break;
                }
            }
        }

        return list;
    }

    /**
     * Uses the same first-match scan as getGameObjectById, over the distance configs.
     */
    public DistanceConfig getDistanceConfigById(String id) {
        DistanceConfig dc = null;
        if (allDistance == null)
            allDistance = this.getAllDistanceObject();

        for (Iterator<DistanceConfig> it = allDistance.iterator(); it.hasNext(); ) {
            dc = it.next();

            if (dc.getId().equals(id)) {

                return dc;
            }
        }

        return null;
    }

    @Override
    protected void initAttributeListener() {


    }

    @Override
    protected void initChildListener() {
        addChildListener(ObjectConfig.class);
        addChildListener(DistanceConfig.class);
    }
}
