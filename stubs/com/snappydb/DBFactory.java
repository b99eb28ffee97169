package com.snappydb;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;

/**
 * Stand-in for SnappyDB's factory (not served here; its native store cannot load in this build):
 * opens the key-value store kept in the app's files, under files/snappydb.
 */
public class DBFactory {

    /**
     * Kryo writes the values; with no Kryo given, one is made that also builds classes without a
     * no-arg constructor.
     */
    public static DB open(Context context, Kryo... kryo) throws SnappydbException {
        File dir = new File(context.getFilesDir(), "snappydb");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Cannot create " + dir);
        }
        Kryo serializer;
        if (kryo.length > 0) {
            serializer = kryo[0];
        } else {
            serializer = new Kryo();
            Kryo.DefaultInstantiatorStrategy strategy = new Kryo.DefaultInstantiatorStrategy();
            strategy.setFallbackInstantiatorStrategy(new StdInstantiatorStrategy());
            serializer.setInstantiatorStrategy(strategy);
        }
        return new DB(dir, serializer);
    }
}
