/*
 * Maps a post id to the fragment class that shows it: 101 gives a ThemeListFragment and 102 a
 * DetailFragment, both made through BaseListFragment.create with the id.
 */
package core;

public class PostFragmentFactory {
    private static final String TAG = PostFragmentFactory.class.getSimpleName();

    public static BaseListFragment createForPostId(int postId) {
        BaseListFragment fragment;
        switch (postId) {
            case 101:
                fragment = BaseListFragment.create(ThemeListFragment.class, postId);
                break;
            case 102:
                fragment = BaseListFragment.create(DetailFragment.class, postId);
                break;
            // Any other id throws IllegalArgumentException instead of returning null.
            default:
                throw new IllegalArgumentException("wrong postid:" + postId);
        }
        return fragment;
    }
}
