package dk.torberel.app.presentation.base

import android.os.Bundle

/**
 * Shows one component fragment on its own screen: the fragment's class name comes in the
 * "component" extra and its arguments in the "arguments" extra (see openComponentDrawer).
 */
class SheetComponentActivity : SheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return
        val name = intent.getStringExtra("component") ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra("arguments")
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
