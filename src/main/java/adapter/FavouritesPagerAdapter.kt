package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.favourites.dialog.FavouritesListFragment
import app.reminder.ui.ReminderFragment

/** The two tabs of the favourites screen: saved favourites first, then payment reminders. */
class FavouritesPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) FavouritesListFragment() else ReminderFragment()
}
