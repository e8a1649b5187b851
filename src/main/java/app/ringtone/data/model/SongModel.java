/*
 * A plain bean for one ringtone: two resource ids, a title and a sound name, each filled through
 * its setter.
 */
package app.ringtone.data.model;

import java.io.Serializable;

/**
 * One ringtone row. Serializable, since HomeScreen and InfoActivity send it and whole lists of it
 * to PlayerActivity as extras.
 */
public class SongModel implements Serializable {

    /**
     * Stays 0 until set; PlayerActivity hands it straight to setImageResource, as it hands
     * soundRes to MediaPlayer.create.
     */
    int imageRes;
    String title;
    int soundRes;
    String soundName;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSoundRes() {
        return soundRes;
    }

    public void setSoundRes(int soundRes) {
        this.soundRes = soundRes;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }
}
