/*
 * Produces a string resource wrapper chosen by a fixed index. The index is set once in the
 * constructor, and each invoke builds a new ResourceValue for the matching R.string id. One class
 * serves many call sites, each holding its own index.
 */
package app.resources3;

import binding.ResourceValue;

import com.zalmevex.africa.selfcare.R;

import kotlin.jvm.functions.Function0;

public final class ResourceIdProvider implements Function0 {
   /**
    * Selects the resource in invoke: values 0 to 28 each map to their own string, and anything
    * else maps to the cancel string.
    */
   public final int index;

   public ResourceIdProvider(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Example: index 3 returns close_title and index 28 returns app_done. Nothing is cached, so
      // two calls give two distinct ResourceValue objects for the same id.
      switch (this.index) {
         case 0:
            return new ResourceValue(R.string.app_error);
         case 1:
            return new ResourceValue(R.string.file_attach_notification_title);
         case 2:
            return new ResourceValue(R.string.import_backup_summary);
         case 3:
            return new ResourceValue(R.string.close_title);
         case 4:
            return new ResourceValue(R.string.progress_yes);
         case 5:
            return new ResourceValue(R.string.dialog_register_free);
         case 6:
            return new ResourceValue(R.string.dialog_do_not_ask);
         case 7:
            return new ResourceValue(R.string.register_access_control_description);
         case 8:
            return new ResourceValue(R.string.network_title);
         case 9:
            return new ResourceValue(R.string.dialog_continue_caps);
         case 10:
            return new ResourceValue(R.string.dialog_register_title);
         case 11:
            return new ResourceValue(R.string.dialog_always);
         case 12:
            return new ResourceValue(R.string.cache_content_summary_collapse);
         case 13:
            return new ResourceValue(R.string.progress_start);
         case 14:
            return new ResourceValue(R.string.sync_delete_dialog_title);
         case 15:
            return new ResourceValue(R.string.favorite_views_label);
         case 16:
            return new ResourceValue(R.string.import_collect_device_data_warning_toshiba);
         case 17:
            return new ResourceValue(R.string.dialog_previous_version_cta);
         case 18:
            return new ResourceValue(R.string.notification_file_summary_error);
         case 19:
            return new ResourceValue(R.string.dialog_register_new_cta);
         case 20:
            return new ResourceValue(R.string.dialog_register_or_title);
         case 21:
            return new ResourceValue(R.string.exception_text);
         case 22:
            return new ResourceValue(R.string.navigation_folder);
         case 23:
            return new ResourceValue(R.string.managed_device);
         case 24:
            return new ResourceValue(R.string.excel_text);
         case 25:
            return new ResourceValue(R.string.new_folder_label);
         case 26:
            return new ResourceValue(R.string.slot_timeout_hint);
         case 27:
            return new ResourceValue(R.string.excel_to_word_confirm_title);
         case 28:
            return new ResourceValue(R.string.app_done);
         // Reached for 29 and above and for any negative index, so no index throws; an
         // out-of-range index yields app_cancel instead of an error.
         default:
            return new ResourceValue(R.string.app_cancel);
      }
   }
}
