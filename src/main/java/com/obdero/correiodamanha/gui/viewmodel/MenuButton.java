/*
 * Menu entry view built from a configuration Menu. The Menu is fixed at construction, but nothing
 * is inflated until the caller invokes initView, which binds the button, label and icon and fills
 * them from the menu's name and icon. Until then the bound fields are null and this code has added
 * no children.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.CommonMapper;

public class MenuButton extends RelativeLayout {

    @BindView(R.id.btnMenu)
    Button mBtnMenu;

    @BindView(R.id.btnLbl)
    TextView mLblBtn;

    @BindView(R.id.ivIcon)
    ImageView mIvIcon;

    /**
     * Source of the label text and icon key; final, so the view always shows the menu it was built
     * with.
     */
    private final Menu mMenu;

    public MenuButton(Menu m, Context context) {
        super(context);
        mMenu = m;
    }

    public MenuButton(Menu m, Context context, AttributeSet attrs) {
        super(context, attrs);
        mMenu = m;
    }

    public MenuButton(Menu m, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMenu = m;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuButton(Menu m, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mMenu = m;
    }

    /**
     * Call once after construction; a second call would inflate and add another copy of the layout
     * and rebind the fields to that copy.
     */
    public void initView() {
        View v = inflate(getContext(), R.layout.menu_button, null);
        ButterKnife.bind(this, v);
        addView(v);
        mLblBtn.setText(mMenu.name);
        // -1 means the mapper has no drawable for this icon key, and the ImageView then keeps
        // whatever the layout gives it.
        int res = CommonMapper.getImageResource(mMenu.icon);
        if (res != -1) {
            mIvIcon.setImageResource(res);
        }
    }

    public Menu getMenu() {
        return mMenu;
    }
}
