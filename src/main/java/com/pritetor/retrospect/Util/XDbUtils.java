/*
 * Returns the xUtils database manager for jpush.db, version 2, with transactions allowed, stored
 * in the app's folder under external storage.
 */
package com.pritetor.retrospect.Util;

import android.os.Environment;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.x;

public class XDbUtils {
    static DbManager.DaoConfig daoConfig = null;
    /**
     * 本地数据库设置
     */
    public static DbManager getDb() {
        File dbfile = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.pritetor.retrospect");
        // The config is built once and kept in the static field, so later calls reuse it and
        // ignore their freshly built dbfile.
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("jpush.db")
                    .setDbVersion(2)
                    .setDbDir(dbfile)
                    .setAllowTransaction(true);
        }
        DbManager db = x.getDb(daoConfig);
        return db;
    }
}
