/*
 * Must run before any MediaPlayer is created for a raw sound. It walks R.raw's id fields by
 * reflection, reads each file's 44-byte WAV header and registers a duration under that id's
 * android.resource URI.
 */
package com.lanlavik.diffoldphonerings;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * The host's part, a device's decoder: tells Robolectric's MediaPlayer the real length of every
 * raw sound, read from its WAV header, so that MediaPlayer.create(context, R.raw.x) prepares.
 */
public class RawSounds {

    public static void register(Context context) throws Exception {
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            byte[] header = new byte[44];
            try (InputStream in = context.getResources().openRawResource(id)) {
                new DataInputStream(in).readFully(header);
            }
            // In a canonical WAV header, offset 40 holds the data size in bytes and offset 28 the
            // byte rate: 216972 bytes at 88200 bytes a second give 2460 ms.
            long ms = littleEndian(header, 40) * 1000L / littleEndian(header, 28);
            DataSource source = DataSource.toDataSource(
                    "android.resource://" + context.getPackageName() + "/" + id);
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        }
    }

    static long littleEndian(byte[] bytes, int offset) {
        // The long cast on the top byte keeps values of 2^31 and above from turning negative.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (long) (bytes[offset + 3] & 0xFF) << 24;
    }
}
