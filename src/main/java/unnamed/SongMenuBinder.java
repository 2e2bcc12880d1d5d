/*
 * Builds the context menu for one song and also serves as a delayed-jump animation spec, with the
 * single capacity field driving both roles. populateMenu casts its item to a Song and hands it to
 * addSongMenuItems, which adds the items in a fixed order: play next, one queue item, add to
 * playlist, go to album, go to artist, details, then a "more" submenu. A capacity of zero or more
 * selects the remove-from-queue item, and a negative one selects add-to-queue. In the animation
 * role, capacity is the delay in milliseconds, the duration is zero, and the value jumps from the
 * start vector to the target once the delay has passed.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

public final class SongMenuBinder implements ItemBinder, MenuPopulator, VectorizedDurationBasedAnimationSpec<AnimationVector> {

    /**
     * Set by the constructors: Integer.MIN_VALUE from the no-argument one, the given value from
     * the one-argument one, and left at 0 by the two-argument one, which therefore shows the
     * remove-from-queue item.
     */
    public int capacity;

    /**
     * Needs capacity >= 0, because ByteBuffer.allocate throws IllegalArgumentException for a
     * negative size, such as the Integer.MIN_VALUE the no-argument constructor stores.
     */
    @Override
    public ByteBuffer allocate() {
        return ByteBuffer.allocate(capacity);
    }

    public void addSongMenuItems(Menu menu, Context context, Song song) {
        Menu menu2 = menu;
        Song song2 = song;
        // getClass() here serves as a null check, so a null song throws NullPointerException
        // before any item is added.
        song2.getClass();
        DrawerMenuBuilder holder = new DrawerMenuBuilder(menu2, context);
        {
            {
                String string = context.getString(R.string.action_play_next);

                Menu receiver = holder.menu;
                // Each item gets its own ActionBuilder, and the id, group and order passed to
                // Menu.add all come from that builder.
                ActionBuilder builder = new ActionBuilder(holder.context);
                SongMenuAction n = new SongMenuAction(song2, 1);
                builder.setOnClick(new ClickAction(6, n));
                MenuItem m =
                        receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(),
                                string);
                // Applies the builder, with the click action it holds, to the item that was just
                // added.
                FocusUtils.applyToMenuItem(m, builder);
            }
            // With the no-argument constructor capacity is Integer.MIN_VALUE, so this shows
            // add-to-queue; with capacity 0 or more it shows remove-from-queue.
            if (capacity >= 0) {
                String string = context.getString(R.string.action_remove_from_playing_queue);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                // The handler passes this binder, not the song, to removeFromPlayingQueue.
                Function1<MenuItem, Boolean> d = item -> SongMenuHelper.removeFromPlayingQueue(this);
                builder.setOnClick(new ClickAction(6, d));
                MenuItem m = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m, builder);
            } else {
                String string = context.getString(R.string.action_add_to_playing_queue);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                SongMenuAction n = new SongMenuAction(song2, 0);
                builder.setOnClick(new ClickAction(6, n));
                MenuItem m = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m, builder);
            }
            {
                String string = context.getString(R.string.action_add_to_playlist);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                SongMenuItemAction m = new SongMenuItemAction(song2, context, 5);
                builder.setOnClick(new ClickAction(6, m));
                MenuItem m2 = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m2, builder);
            }

            {
                String string = context.getString(R.string.action_go_to_album);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                SongMenuItemAction m = new SongMenuItemAction(song2, context, 6);
                builder.setOnClick(new ClickAction(6, m));
                MenuItem m2 = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m2, builder);
            }

            {
                String string = context.getString(R.string.action_go_to_artist);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                SongMenuItemAction m = new SongMenuItemAction(song2, context, 3);
                builder.setOnClick(new ClickAction(6, m));
                MenuItem m2 = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m2, builder);
            }

            {
                String string = context.getString(R.string.action_details);
                Menu receiver = holder.menu;
                ActionBuilder builder = new ActionBuilder(holder.context);
                // Uses the two-argument constructor with context first, unlike the other items,
                // which pass the song, the context and a number.
                SongMenuItemAction m = new SongMenuItemAction(context, song2);
                builder.setOnClick(new ClickAction(6, m));
                MenuItem m2 = receiver.add(builder.getItemId(), builder.getGroupId(), builder.getOrder(), string);
                FocusUtils.applyToMenuItem(m2, builder);
            }

            {
                String string = context.getString(R.string.action_more);
                // The submenu entries come from moreEntries, which is given the context twice
                // together with the song.
                FocusUtils.addSubMenu(holder, string, SongMenuHelper.moreEntries(context,
                        song2, context));
            }
        }

    }


    public SongMenuBinder(
            int capacity) {
        this.capacity = capacity;
    }

    public SongMenuBinder() {
        this(Integer.MIN_VALUE);
    }

    public SongMenuBinder(int capacity, int unused) {}

    @Override
    public int getDurationMillis() {
        // A zero duration means the value does not move between start and target; it changes in a
        // single step once the delay in getDelayMillis has passed.
        return 0;
    }

    @Override
    public int getDelayMillis() {
        return capacity;
    }

    @Override
    public void populateMenu(Menu p1, Context p2, Object p3, int p4) {
        // The cast throws ClassCastException if the item is not a Song, and p4 is ignored.
        Song song = (Song) p3;
        addSongMenuItems(p1, p2, song);
    }

    @Override
    public void onBindItem(View p1, int p2, Object p3) {
        Song song = (Song) p3;
        // Runs the ItemBinder default implementation after casting the item, so a non-Song item
        // fails here first.
        ItemBinder.super.onBindItem(p1, p2, song);
    }

    @Override
    public AnimationVector getValueFromNanos(long p1, AnimationVector p2, AnimationVector p3, AnimationVector p4) {
        // Widening to long before multiplying avoids int overflow when converting milliseconds to
        // nanoseconds. For example, capacity 300 gives 300,000,000 ns, so a play time of
        // 200,000,000 returns p2 and 300,000,000 returns p3. A negative capacity makes the
        // threshold negative, so p3 is always returned.
        long highTime = (long) this.capacity * 1000000L;
        return p1 < highTime ? p2 : p3;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long p1, AnimationVector p2, AnimationVector p3, AnimationVector p4) {
        // Returns the velocity argument it was given, unchanged, whatever the play time.
        return p4;
    }

}
