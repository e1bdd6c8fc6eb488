/*
 * Stores a scene object as a tag on a ViewGroup, under the transition library's current-scene id.
 * clearScene removes the tag only when it still points at this instance, so a different scene set
 * later on the same root stays in place.
 */
package unnamed;

import android.view.ViewGroup;

public final class SceneTagHelper {
    public static SceneTagHelper getCurrentScene(ViewGroup sceneRoot) {
        return (SceneTagHelper) sceneRoot.getTag(androidx.transition.R.id.transition_current_scene);
    }

    public static void setCurrentScene(ViewGroup sceneRoot, SceneTagHelper scene) {
        sceneRoot.setTag(androidx.transition.R.id.transition_current_scene, scene);
    }

    public void clearScene(ViewGroup sceneRoot) {
        if (getCurrentScene(sceneRoot) == this) {
            setCurrentScene(sceneRoot, null);
        }
    }
}
