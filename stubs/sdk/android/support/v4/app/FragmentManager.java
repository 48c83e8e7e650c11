// Stand-in for the support library's FragmentManager, which Glide 3.7 names in its overloads and type checks.
// The support AARs can't sit beside androidx in aapt; the app's screens are androidx, so Glide never
// takes its support-library branch.
package android.support.v4.app;

public abstract class FragmentManager {
}
