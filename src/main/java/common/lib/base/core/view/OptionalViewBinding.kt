package common.lib.base.core.view

import android.app.Activity
import android.view.View
import app.ui.click.ActivityViewFinder
import app.ui.click.LazyViewBinder
import app.ui.click.ViewIdFinder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds a view of the activity by id on first read; the value is null when the layout has no such
 * view.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> =
	LazyViewBinder<Activity, V?>(ViewIdFinder(ActivityViewFinder.INSTANCE, id) as (Activity, KProperty<*>) -> V?)
