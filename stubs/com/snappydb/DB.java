package com.snappydb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for SnappyDB's DB (not served here): each key is a file in the store's folder, its name
 * the URL-encoded key, holding the value written by Kryo with its class, so values survive a
 * restart. Each put and get reads or writes its file whole.
 */
public class DB {

    private final File dir;
    private final Kryo kryo;

    DB(File dir, Kryo kryo) {
        this.dir = dir;
        this.kryo = kryo;
    }

    private File fileOf(String key) throws SnappydbException {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Cannot name the file of " + key, e);
        }
    }

    public void put(String key, Object value) throws SnappydbException {
        try (Output output = new Output(new FileOutputStream(fileOf(key)))) {
            kryo.writeClassAndObject(output, value);
        } catch (IOException | KryoException e) {
            throw new SnappydbException("Cannot write " + key, e);
        }
    }

    /**
     * Throws when the key is not stored or its value is not of the class asked for.
     */
    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        File file = fileOf(key);
        if (!file.isFile()) {
            throw new SnappydbException("Not found: " + key);
        }
        try (Input input = new Input(new FileInputStream(file))) {
            return className.cast(kryo.readClassAndObject(input));
        } catch (IOException | KryoException | ClassCastException e) {
            throw new SnappydbException("Cannot read " + key, e);
        }
    }

    /**
     * Nothing stays open between calls, so closing has nothing to release.
     */
    public void close() throws SnappydbException {
    }
}
