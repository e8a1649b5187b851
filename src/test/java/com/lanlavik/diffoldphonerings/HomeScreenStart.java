/*
 * RawSounds.register runs before HomeScreen is built, since the row durations come from the
 * lengths it registers. setup() then carries the activity through create, start and resume, so the
 * list has its adapter. Output lines look like "3. Old time phone ringtone  0:02".
 */
package com.lanlavik.diffoldphonerings;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavik.diffoldphonerings.activity.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches HomeScreen as a device's launcher would and prints each row of its list.
 * Run it with: mvn -q test -Dtest=HomeScreenStart
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        RawSounds.register(RuntimeEnvironment.getApplication());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ListView list = home.findViewById(R.id.music_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build every row, including rows that a
            // screen-sized list would never lay out.
            View row = adapter.getView(i, null, list);
            TextView title = row.findViewById(R.id.music_title);
            TextView duration = row.findViewById(R.id.music_duration);
            System.out.println((i + 1) + ". " + title.getText() + "  " + duration.getText());
        }
    }
}
