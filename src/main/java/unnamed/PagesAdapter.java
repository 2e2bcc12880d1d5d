/*
 * Supplies a ViewPager2 with one fragment per entry in a PagesConfig, picking the fragment class
 * from the entry's string key. Each fragment it creates is also kept in fragmentRefs under its
 * position through a weak reference, which does not stop the fragment from being collected.
 */
package unnamed;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;

import player.phonograph.model.pages.PagesConfig;

public final class PagesAdapter extends FragmentStateAdapter {
    public final PagesConfig config;
    public final ArrayMap<Integer, WeakReference<Fragment>> fragmentRefs;

    @Override
    public int getItemCount() {
        return config.size();
    }

    public PagesAdapter(Fragment hostFragment, PagesConfig pagesConfig) {
        super(hostFragment);
        this.config = pagesConfig;
        // The map's initial capacity is the page count.
        this.fragmentRefs = new ArrayMap<>(pagesConfig.size());
    }

    @Override
    public Fragment createFragment(int i) {
        MainFragmentChild fragment;
        switch (config.get(i)) {
            case "FILES":
                fragment = new FilesPage();
                break;
            case "GENRE":
                fragment = new GenresPage();
                break;
            case "SONG":
                fragment = new SongsPage();
                break;
            case "ALBUM":
                fragment = new AlbumAdapter();
                break;
            case "ARTIST":
                fragment = new ArtistAdapter();
                break;
            case "PLAYLIST":
                fragment = new PlaylistListController();
                break;
            case "FOLDER":
                fragment = new BannerOwner();
                break;
            // Any key not matched above, including unknown or misspelled ones, yields a
            // FallbackPage instead of failing.
            default:
                fragment = new FallbackPage();
                break;
        }
        // Creating a page again at the same position replaces the older reference.
        fragmentRefs.put(i, new WeakReference<>(fragment));
        return fragment;
    }
}
