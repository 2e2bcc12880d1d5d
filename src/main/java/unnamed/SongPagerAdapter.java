/*
 * Supplies one AlbumCoverFragment per entry in songs to a ViewPager2, passing that song as a
 * Parcelable argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import player.phonograph.model.Song;

public final class SongPagerAdapter extends FragmentStateAdapter {
   /**
    * Must be set before the adapter is queried; the item count and each position come straight
    * from this list.
    */
   public List songs;

   @Override
   public final int getItemCount() {
      return this.songs.size();
   }

   public SongPagerAdapter(Fragment fragment) {
      super(fragment);
   }

   @Override
   public final Fragment createFragment(int position) {
      Song song = (Song) this.songs.get(position);
      Fragment fragment = new AlbumCoverFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("song", song);
      fragment.setArguments(bundle);
      return fragment;
   }
}
