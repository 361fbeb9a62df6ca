package router

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A route target of the tests: no @Route screen of the app compiles yet (all 28 are still on
 * build/pending-sources.txt), so ARouterNavigationTest navigates here. arouter-compiler writes
 * its route classes in the test-kapt step (module name apptest), as kapt does for the app's.
 * Kotlin, because kotlin-maven-plugin skips kapt for a source set without Kotlin files.
 */
@Route(path = "/module_test/RouteTargetActivity")
class RouteTargetActivity : Activity()
