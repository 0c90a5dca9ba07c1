/*
 * Holds the settings page's switch and five text rows, each found by id once. A single listener
 * passed to setOnClickListener is shared by the five rows.
 */
package com.daltenix.newwallpaper.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import com.twaj.los.R;

/**
 * Binding of layout/fra_main_my.xml, as the data binding compiler names it: its views by id.
 * setOnClickListener stands for the layout's onClickListener variable.
 */
public final class FraMainMyBinding {
    /**
     * The switch is not given the click listener here, so its toggles have to be observed directly
     * on the switch.
     */
    public final Switch stGxh;
    public final TextView llYinsiSetting;
    public final TextView llMineTiaokuan;
    public final TextView llMineYinsi;
    public final TextView llMineAboutUs;
    public final TextView llMineMessage;

    public FraMainMyBinding(View root) {
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // All five rows share one listener, which must branch on the clicked view; the switch is
        // left out of this array.
        for (View view : new View[]{llYinsiSetting, llMineTiaokuan, llMineYinsi, llMineAboutUs, llMineMessage}) {
            view.setOnClickListener(listener);
        }
    }
}
