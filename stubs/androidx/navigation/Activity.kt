// Stand-in for Navigation's Activity.findNavController extension (support-fragment flavour): finds
// the NavHostFragment with that view id in the activity's support fragment manager.
package androidx.navigation

import android.app.Activity
import android.support.v4.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

fun Activity.findNavController(viewId: Int): NavController {
    val activity = this as? FragmentActivity
        ?: throw IllegalStateException("Activity $this is not a FragmentActivity")
    val host = activity.supportFragmentManager.findFragmentById(viewId) as? NavHostFragment
        ?: throw IllegalStateException("Activity $this does not have a NavHostFragment with id $viewId")
    return host.navController
}
