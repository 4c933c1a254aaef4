/*
 * A horizontally scrolling tab strip that is bound to a ViewPager. setViewPager inflates one tab
 * view per adapter page into an inner LinearLayout and registers this layout as the pager's
 * page-change listener. As the pager scrolls, onPageScrolled records currentTab and
 * positionOffset, scrolls the strip to centre the current tab, and invalidates. onDraw then draws
 * dividers, an underline and one of three indicator shapes at rectangles that updateIndicatorRects
 * interpolates between the current tab and the next one. Style values are read from the
 * SlidingTabLayout styleable in the constructor, and the setters convert dp or sp to pixels before
 * storing them.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.history.HomeHistoryTabClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talsania.chatgpt.ai.chatbot.free.R;

public class HomeHistoryTabLayout
        extends HorizontalScrollView
        implements ViewPager.OnPageChangeListener {
    /**
     * Pixel span of the indicator, rebuilt on each updateIndicatorRects call; only left and right
     * are written there, and onDraw supplies the vertical bounds itself.
     */
    public Rect indicatorRect = new Rect();
    /**
     * Interpolated bounds of the current tab; scrollToCurrentTab uses its width to centre the tab.
     */
    public Rect tabRect = new Rect();
    public GradientDrawable indicatorDrawable = new GradientDrawable();
    /**
     * Bounds of the current title text; top and bottom are set only in style 0, and onDraw places
     * the corner bitmap just past its right edge.
     */
    public Rect textRect = new Rect();
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * view's context here.
     */
    public Bitmap topRightIndicatorBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_indicator_top_right);
    public BitmapDrawable topRightIndicatorDrawable = new BitmapDrawable(topRightIndicatorBitmap);
    public Context context;
    public LinearLayout tabsContainer;
    public OnTabSelectListener onTabSelectListener;
    public ViewPager viewPager;
    /**
     * Index of the page that ViewPager reports as leftmost while scrolling, so in the middle of a
     * swipe it can lag behind the page that ends up selected.
     */
    public int currentTab;
    public int tabCount;
    /**
     * Last value passed to scrollTo, kept so that repeated scroll callbacks with no change skip
     * the call.
     */
    public int lastScrollX;
    public float tabWidth;
    public float tabPadding;
    public boolean tabSpaceEqual;
    public float textsize;
    public int textSelectColor;
    public int textUnselectColor;
    public int textBold;
    public boolean textAllCaps;
    /**
     * 0 draws a bar, 1 a triangle and 2 a filled block behind the tab; the value also decides
     * whether title fonts are changed and whether title widths are measured.
     */
    public int indicatorStyle = 0;
    /**
     * A negative value makes the indicator follow the tab (or title) width; zero or more gives a
     * fixed width centred on the tab.
     */
    public float indicatorWidth;
    public float indicatorHeight;
    public float indicatorCornerRadius;
    public float indicatorMarginLeft;
    public float indicatorMarginTop;
    public float indicatorMarginRight;
    public float indicatorMarginBottom;
    public int indicatorGravity;
    public boolean indicatorWidthEqualTitle;
    public int indicatorColor;
    public boolean snapOnTabClick;
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path trianglePath = new Path();
    public float dividerWidth;
    public float dividerPadding;
    public int dividerColor;
    public int underlineGravity;
    public int underlineColor;
    public float underlineHeight;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab; all rectangles and the
     * scroll position are interpolated with it.
     */
    public float positionOffset;
    /**
     * Half the spare space around the title in the current tab, interpolated toward the next tab;
     * the Left value trims the bar when it follows the title, and the Right value trims textRect.
     */
    public float selectedTextOffsetLeft;
    public float selectedTextOffsetRight;
    public Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Typeface mediumFont;
    public Typeface regularFont;

    public HomeHistoryTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new SparseArray<View>();
        // Stretches the tab container to the strip's width when the tabs are narrower, which the
        // weighted equal-space tabs need.
        setFillViewport(true);
        // HorizontalScrollView is a ViewGroup, which skips onDraw by default; without this call
        // the dividers, underline and indicator never appear.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        this.context = context;
        this.tabsContainer = new LinearLayout(context);
        addView(this.tabsContainer);
        // Attributes are read by index from the SlidingTabLayout styleable; indicatorStyle is read
        // first because several defaults below depend on it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.flyco.tablayout.R.styleable.SlidingTabLayout);
        this.indicatorStyle = typedArray.getInt(11, 0);
        String defaultIndicatorColor = "#ffffff";
        if (this.indicatorStyle == 2) {
            defaultIndicatorColor = "#4B6A87";
        }
        this.indicatorColor = typedArray.getColor(3, Color.parseColor(defaultIndicatorColor));
        float defaultValue;
        if (this.indicatorStyle == 1) {
            defaultValue = 4.0F;
        } else if (this.indicatorStyle == 2) {
            // -1 is a sentinel: in style 2 a negative height makes onDraw fill the strip height
            // minus the top and bottom margins. dpToPx keeps it negative at common densities, e.g.
            // -1dp at density 3 gives (int)(-3 + 0.5) = -2.
            defaultValue = -1.0F;
        } else {
            defaultValue = 2.0F;
        }
        this.indicatorHeight = typedArray.getDimension(6, dpToPx(defaultValue));
        if (this.indicatorStyle == 1) {
            defaultValue = 10.0F;
        } else {
            // Only the triangle style defaults to a fixed 10dp width; the others default to a
            // negative width, so the indicator tracks the tab.
            defaultValue = -1.0F;
        }
        this.indicatorWidth = typedArray.getDimension(12, dpToPx(defaultValue));
        if (this.indicatorStyle == 2) {
            // In style 2 a negative radius is raised in onDraw to half the indicator height, which
            // gives rounded ends.
            defaultValue = -1.0F;
        } else {
            defaultValue = 0.0F;
        }
        this.indicatorCornerRadius = typedArray.getDimension(4, dpToPx(defaultValue));
        this.indicatorMarginLeft = typedArray.getDimension(8, dpToPx(0.0F));
        if (this.indicatorStyle == 2) {
            defaultValue = 7.0F;
        } else {
            defaultValue = 0.0F;
        }
        this.indicatorMarginTop = typedArray.getDimension(10, dpToPx(defaultValue));
        this.indicatorMarginRight = typedArray.getDimension(9, dpToPx(0.0F));
        defaultValue = 0.0F;
        if (this.indicatorStyle == 2) {
            defaultValue = 7.0F;
        }
        this.indicatorMarginBottom = typedArray.getDimension(7, dpToPx(defaultValue));
        this.indicatorGravity = typedArray.getInt(5, Gravity.BOTTOM);
        this.indicatorWidthEqualTitle = typedArray.getBoolean(13, false);
        this.underlineColor = typedArray.getColor(22, Color.parseColor("#ffffff"));
        this.underlineHeight = typedArray.getDimension(24, dpToPx(0.0F));
        this.underlineGravity = typedArray.getInt(23, Gravity.BOTTOM);
        this.dividerColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        this.dividerWidth = typedArray.getDimension(2, dpToPx(0.0F));
        this.dividerPadding = typedArray.getDimension(1, dpToPx(12.0F));
        this.textsize = typedArray.getDimension(21, spToPx(14.0F));
        this.textSelectColor = typedArray.getColor(19, Color.parseColor("#ffffff"));
        this.textUnselectColor = typedArray.getColor(20, Color.parseColor("#AAffffff"));
        this.textBold = typedArray.getInt(18, 0);
        this.textAllCaps = typedArray.getBoolean(17, false);
        this.tabSpaceEqual = typedArray.getBoolean(15, false);
        this.tabWidth = typedArray.getDimension(16, dpToPx(-1.0F));
        // Tabs get 20dp side padding by default only when they neither share space equally nor
        // have a fixed width, because in those two cases their width comes from the layout params.
        this.tabPadding = typedArray.getDimension(14,
                !this.tabSpaceEqual && !(this.tabWidth > 0.0F) ? dpToPx(20.0F) : dpToPx(0.0F));
        typedArray.recycle();
        String layoutHeight = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");
        if ((!layoutHeight.equals("-1")) && (!layoutHeight.equals("-2"))) {
            TypedArray heightArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
            heightArray.getDimensionPixelSize(0, -2);
            heightArray.recycle();
        }
    }

    /**
     * Recomputes indicatorRect, textRect and tabRect from the current tab, the next tab and
     * positionOffset. A child must exist at currentTab, and in style 0 each tab involved must
     * contain tv_tab_title.
     */
    public final void updateIndicatorRects() {
        // 获取当前选中的TabView
        View currentTabView = this.tabsContainer.getChildAt(this.currentTab);
        // 获取当前选中TabView的左边距与右边距
        float left = currentTabView.getLeft();
        float right = (float) currentTabView.getRight();
        float nextTextOffset;
        TextView tv_title;

        if ((this.indicatorStyle == 0) && (this.indicatorWidthEqualTitle)) {

            // 获取当前选中TabView中的TextView
            tv_title = currentTabView.findViewById(R.id.tv_tab_title);

            this.textPaint.setTextSize(this.textsize);
            // For example, a tab 100px wide with a 60px title gives an offset of 20.
            this.selectedTextOffsetLeft = ((right - left - this.textPaint.measureText(tv_title.getText().toString())) / 2.0F);
        }
        if (this.indicatorStyle == 0) {

            tv_title = currentTabView.findViewById(R.id.tv_tab_title);
            this.textPaint.setTextSize(this.textsize);
            // (当前选中TabView的右边距-当前选中TabView的左边距-当前选中的TabView中的字符宽度)/2
            this.selectedTextOffsetRight = ((right - left - this.textPaint.measureText(tv_title.getText().toString())) / 2.0F);
            tv_title.getTop();
            tv_title.getBottom();
            tv_title.getHeight();
            currentTabView.getTop();
            currentTabView.getBottom();

            this.textRect.top = tv_title.getTop();
            this.textRect.bottom = tv_title.getBottom();
        }

        // Example: current tab at 0..100, next tab at 100..260, positionOffset 0.5 gives left 50
        // and right 180. On the last tab the current bounds are used unchanged.
        if (this.currentTab < this.tabCount - 1) { // 当前选中的tab不是最后一个
            // 获取当前选中TabView的下一个 TabView
            View nextTabView = this.tabsContainer.getChildAt(1 + this.currentTab);
            float nextLeft = nextTabView.getLeft();
            float nextRight = (float) nextTabView.getRight();
            // 下一个TabView左边距与当前TabView左边距之差*当前tab Scroll的百分比+当前TabView左边距
            left += this.positionOffset * (nextLeft - left);
            // 下一个TabView右边距与当前TabView右边距之差*当前tab Scroll的百分比+当前TabView右边距
            right += this.positionOffset * (nextRight - right);

            if ((this.indicatorStyle == 0) && (this.indicatorWidthEqualTitle)) {

                // 获取下一个TabView中的tv_tab_title
                TextView tv_title_next = nextTabView.findViewById(R.id.tv_tab_title);

                this.textPaint.setTextSize(this.textsize);

                nextTextOffset = ((nextRight - nextLeft) - this.textPaint.measureText(tv_title_next.getText().toString())) / 2.0F;

                this.selectedTextOffsetLeft = (this.selectedTextOffsetLeft + this.positionOffset * (nextTextOffset - this.selectedTextOffsetLeft));
            }

            if (this.indicatorStyle == 0) {
                tv_title = nextTabView.findViewById(R.id.tv_tab_title);

                this.textPaint.setTextSize(this.textsize);
                nextTextOffset = ((nextRight - nextLeft) - this.textPaint.measureText(tv_title.getText().toString())) / 2.0F;

                // 同mSelectedTextOffsetLeft
                this.selectedTextOffsetRight = (this.selectedTextOffsetRight + this.positionOffset * (nextTextOffset - this.selectedTextOffsetRight));
            }
        }

        this.indicatorRect.left = ((int) left);
        this.indicatorRect.right = ((int) right);

        if ((this.indicatorStyle == 0) && (this.indicatorWidthEqualTitle)) {
            // Shrinks the bar to the title: with left 0, right 100 and an offset of 20 it spans
            // 19..79.
            this.indicatorRect.left = ((int) (left + this.selectedTextOffsetLeft - 1.0F));
            this.indicatorRect.right = ((int) (right - this.selectedTextOffsetLeft - 1.0F));
        }

        this.textRect.left = ((int) (left + this.selectedTextOffsetRight - 1.0F));
        this.textRect.right = ((int) (right - this.selectedTextOffsetRight - 1.0F));

        this.tabRect.left = ((int) left);
        this.tabRect.right = ((int) right);

        // For a fixed width, the indicator is centred on the current tab and then slid by the
        // offset times the distance between tab centres. Example: tab at 0 with width 100 and
        // indicatorWidth 30 gives left 35; with a next tab 160 wide and offset 0.5 it moves by
        // 0.5*(50+80)=65, to 100..130.
        if (!(this.indicatorWidth < 0.0F)) {
            float tabLeft = currentTabView.getLeft();
            float indicatorLeft = tabLeft + (currentTabView.getWidth() - this.indicatorWidth) / 2.0F;
            if (this.currentTab < this.tabCount - 1) {
                View nextTabView = this.tabsContainer.getChildAt(1 + this.currentTab);
                indicatorLeft += this.positionOffset * (currentTabView.getWidth() / 2 + nextTabView.getWidth() / 2);
            }
            this.indicatorRect.left = ((int) indicatorLeft);
            this.indicatorRect.right = ((int) (this.indicatorRect.left + this.indicatorWidth));
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive results: 4dp at density 2.75 gives 11.5, which
     * is stored as 11.
     */
    public int dpToPx(float dp) {
        return (int) (0.5F + dp * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scrolls so that the current tab, advanced by the dragged fraction, is centred in the visible
     * area; the first tab at rest stays at scroll position 0.
     */
    public final void scrollToCurrentTab() {
        if (this.tabCount <= 0) { //如果当前Tab的个数为0直接返回
            return;
        }
        // Pixels the pager drag has carried past the current tab's left edge.
        int offset = (int) (this.positionOffset * this.tabsContainer.getChildAt(this.currentTab).getWidth());
        int newScrollX = offset +
                this.tabsContainer.getChildAt(this.currentTab).getLeft();
        if ((this.currentTab > 0) || offset > 0) {
            // Subtracting half the visible width (less left padding) and then adding half the tab
            // width centres the tab: with a 400px view, no padding and a tab at 300 that is 100
            // wide, this gives 300 - 200 + 50 = 150.
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            // Called first so that tabRect holds the interpolated tab width used on the next line.
            updateIndicatorRects();
            newScrollX += (this.tabRect.right - this.tabRect.left) / 2;
        }
        if (newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Same rounding as dpToPx, but with scaledDensity, so text sizes follow the user's font scale.
     */
    public int spToPx(float sp) {
        return (int) (0.5F + sp * this.context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Recolours every title and swaps its font so that only position looks selected; tab views
     * without tv_tab_title are skipped, and currentTab is not changed.
     */
    public final void updateTabSelection(int position) {
        int i = 0;
        while (i < this.tabCount) {
            View tabView = this.tabsContainer.getChildAt(i);
            boolean isSelected = i == position;
            TextView tvTitle = tabView.findViewById(R.id.tv_tab_title);
            if (tvTitle != null) {
                tvTitle.setTextColor(isSelected ? textSelectColor : textUnselectColor);
                setTabTypeface(tvTitle, isSelected);
            }
            i += 1;
        }
    }

    /**
     * Applies colour, pixel text size, side padding, caps and font to every title, treating
     * currentTab as selected. Layout params are built only in setViewPager, so tabSpaceEqual and
     * tabWidth change tab widths only when tabs are created.
     */
    public final void updateTabStyles() {
        // 循环每个tab
        int i = 0;
        while (i < this.tabCount) {
            View tabView = this.tabsContainer.getChildAt(i);
            TextView tv_title = tabView.findViewById(R.id.tv_tab_title);
            if (tv_title != null) {
                // 设置字体颜色
                tv_title.setTextColor(i == this.currentTab ? this.textSelectColor : this.textUnselectColor);
                // 设置字体大小
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textsize);
                tv_title.setPadding((int) this.tabPadding, 0, (int) this.tabPadding, 0);
                // Uppercasing overwrites the title text, so clearing textAllCaps later leaves it
                // uppercase until the title is set again.
                if (this.textAllCaps) {
                    tv_title.setText(tv_title.getText().toString().toUpperCase());
                }

                setTabTypeface(tv_title, i == this.currentTab);
            }
            i += 1;
        }
    }

    /**
     * Loads both fonts on first use and caches them in fields. Fonts change only in style 0; in
     * other styles, or when a font is null, the title keeps its current typeface.
     */
    public final void setTabTypeface(TextView textView, boolean isBold) {
        if (this.mediumFont == null) {
            mediumFont = ResourcesCompat.getFont(getContext(), R.font.euclid_circular_a_medium);
        }

        if (this.regularFont == null) {
            this.regularFont = ResourcesCompat.getFont(getContext(), R.font.euclid_circular_a_regular);
        }

        if (this.indicatorStyle == 0) {
            if (isBold && mediumFont != null) {
                textView.setTypeface(mediumFont);

            } else if (regularFont != null) {
                textView.setTypeface(regularFont);
            }
        }
    }

    ////下面的都是Setget的常规设置

    public int getCurrentTab() {
        return this.currentTab;
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public float getDividerPadding() {
        return this.dividerPadding;
    }

    public float getDividerWidth() {
        return this.dividerWidth;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public float getIndicatorCornerRadius() {
        return this.indicatorCornerRadius;
    }

    public float getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public float getIndicatorMarginBottom() {
        return this.indicatorMarginBottom;
    }

    public float getIndicatorMarginLeft() {
        return this.indicatorMarginLeft;
    }

    public float getIndicatorMarginRight() {
        return this.indicatorMarginRight;
    }

    public float getIndicatorMarginTop() {
        return this.indicatorMarginTop;
    }

    public int getIndicatorStyle() {
        return this.indicatorStyle;
    }

    public float getIndicatorWidth() {
        return this.indicatorWidth;
    }

    public int getTabCount() {
        return this.tabCount;
    }

    public float getTabPadding() {
        return this.tabPadding;
    }

    public float getTabWidth() {
        return this.tabWidth;
    }

    public int getTextBold() {
        return this.textBold;
    }

    public int getTextSelectColor() {
        return this.textSelectColor;
    }

    public int getTextUnselectColor() {
        return this.textUnselectColor;
    }

    public float getTextsize() {
        return this.textsize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public float getUnderlineHeight() {
        return this.underlineHeight;
    }

    /**
     * Draws nothing in the layout editor or when there are no tabs. Dividers come first, then the
     * underline, then the indicator on top; x positions add paddingLeft because tab bounds are
     * relative to the container.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode() && this.tabCount > 0) {
            // 1.绘制TabView之间的分割线
            int height = getHeight();
            int paddingLeft = getPaddingLeft();

            // 只有当mDividerWidth>0时，才会绘制分割线
            if (this.dividerWidth > 0.0F) {
                this.dividerPaint.setStrokeWidth(this.dividerWidth);
                this.dividerPaint.setColor(this.dividerColor);

                int i = 0;
                // One divider at the right edge of each tab except the last, inset by
                // dividerPadding at the top and bottom.
                while (i < this.tabCount - 1) {
                    View tabView = this.tabsContainer.getChildAt(i);
                    canvas.drawLine(paddingLeft + tabView.getRight(), this.dividerPadding,
                            paddingLeft + tabView.getRight(), height - this.dividerPadding, this.dividerPaint);
                    i += 1;
                }
            }

            // 2.绘制下划线
            if (this.underlineHeight > 0.0F) {
                this.underlinePaint.setColor(this.underlineColor);
                // BOTTOM puts the underline on the bottom edge and any other gravity puts it on
                // the top; it spans the whole container width, not only the visible part.
                if (this.underlineGravity == Gravity.BOTTOM) {
                    canvas.drawRect(paddingLeft, height - this.underlineHeight,
                            this.tabsContainer.getWidth() + paddingLeft, height, this.underlinePaint);
                } else {
                    canvas.drawRect(paddingLeft, 0.0F,
                            paddingLeft + this.tabsContainer.getWidth(), this.underlineHeight, this.underlinePaint);
                }
            }

            // Refreshes the rectangles with the latest positionOffset before any indicator is
            // placed.
            updateIndicatorRects();

            if (this.indicatorStyle == 1) { // 绘制Tab下面的三角形指示器
                if (this.indicatorHeight > 0.0F) {
                    this.indicatorPaint.setColor(this.indicatorColor);
                    this.trianglePath.reset();
                    this.trianglePath.moveTo(paddingLeft + this.indicatorRect.left, height);
                    // The triangle's base runs along the bottom edge from indicatorRect.left to
                    // indicatorRect.right, with the apex indicatorHeight above their midpoint. The
                    // halves are taken separately in integer arithmetic, so the apex can sit one
                    // pixel left of the exact middle.
                    this.trianglePath.lineTo(paddingLeft + this.indicatorRect.left / 2 +
                            this.indicatorRect.right / 2, height - this.indicatorHeight);
                    this.trianglePath.lineTo(paddingLeft + this.indicatorRect.right, height);
                    this.trianglePath.close();
                    canvas.drawPath(this.trianglePath, this.indicatorPaint);
                }
            } else if (this.indicatorStyle == 2) { // 绘制矩形色块
                if (this.indicatorHeight < 0.0F) {
                    // The computed height is written back to the field, so later draws reuse it
                    // rather than recomputing it.
                    indicatorHeight = (height - indicatorMarginTop - indicatorMarginBottom);
                }

                if (this.indicatorHeight > 0.0F) {
                    // Clamps the radius to half the height for a pill shape: a block 34px tall
                    // gets radius 17.
                    if (this.indicatorCornerRadius < 0.0F || this.indicatorCornerRadius > this.indicatorHeight / 2.0F) {
                        this.indicatorCornerRadius = indicatorHeight / 2.0F;
                    }

                    indicatorDrawable.setColor(indicatorColor);

                    // The block spans the tab horizontally, less the left and right margins, and
                    // starts indicatorMarginTop below the top.
                    indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + (int) indicatorRect.left, (int) indicatorMarginTop,
                            (int) (paddingLeft + indicatorRect.right - indicatorMarginRight), (int) (indicatorMarginTop + indicatorHeight));
                    indicatorDrawable.setCornerRadius(indicatorCornerRadius);
                    indicatorDrawable.draw(canvas);
                }
            } else if (this.indicatorHeight > 0.0F) {

                // Style 0, and any style other than 1 or 2, ends up here: a bar followed by the
                // corner bitmap, drawn only when indicatorHeight is positive.
                indicatorDrawable.setColor(indicatorColor);
                // Same gravity rule as the underline: BOTTOM pins the bar to the bottom margin,
                // anything else to the top margin.
                if (indicatorGravity == Gravity.BOTTOM) {
                    // BOTTOM pins the bar to indicatorMarginBottom above the bottom edge.
                    indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorRect.left,
                            height - (int) indicatorHeight - (int) indicatorMarginBottom,
                            paddingLeft + indicatorRect.right - (int) indicatorMarginRight, height - (int) indicatorMarginBottom);
                } else {
                    indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorRect.left,
                            (int) indicatorMarginTop, paddingLeft + indicatorRect.right - (int) indicatorMarginRight,
                            (int) indicatorHeight + (int) indicatorMarginTop);
                }
                indicatorDrawable.setCornerRadius(this.indicatorCornerRadius);
                indicatorDrawable.draw(canvas);

                // ic_indicator_top_right
                int indicatorTop = (int) indicatorMarginTop + textRect.top - topRightIndicatorBitmap.getHeight() / 2;
                int indicatorBottom = indicatorTop + topRightIndicatorBitmap.getHeight();
                int indicatorLeft = indicatorRect.left;
                int indicatorRight = indicatorRect.right;

                new StringBuilder("onDraw mIndicatorRect: ").append(indicatorRect).append(" mTextRect: ").append(textRect).toString();
                // The bitmap's left edge is the title's right edge as measured in textRect.
                int indicatorLeft2 = paddingLeft + textRect.right;
                int indicatorRight2 = indicatorLeft2 + topRightIndicatorBitmap.getWidth();
                topRightIndicatorDrawable.setBounds(indicatorLeft2, indicatorTop, indicatorRight2, indicatorBottom);

                topRightIndicatorDrawable.draw(canvas);
            }
        }
    }

    /**
     * Restores currentTab from the Bundle written by onSaveInstanceState and passes the wrapped
     * superclass state to super; state of any other type is passed to super as given. Titles and
     * scroll are refreshed only when tabs exist and the restored tab is not 0.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if ((state instanceof Bundle)) {
            Bundle bundle = (Bundle) state;
            this.currentTab = bundle.getInt("mCurrentTab");
            state = bundle.getParcelable("instanceState");
            if (this.currentTab != 0 && this.tabsContainer.getChildCount() > 0) {
                updateTabSelection(this.currentTab);
                scrollToCurrentTab();
            }
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * The keys used here must match the ones read in onRestoreInstanceState.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", this.currentTab);
        return bundle;
    }

    /**
     * setViewPager must have been called first, since viewPager is used directly; the pager's
     * callbacks then update the scroll position and title styles.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        this.viewPager.setCurrentItem(currentTab);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * Takes dp and stores pixels, as do the other float setters that call dpToPx.
     */
    public void setDividerPadding(float dp) {
        this.dividerPadding = dpToPx(dp);
        invalidate();
    }

    public void setDividerWidth(float dp) {
        this.dividerWidth = dpToPx(dp);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        this.indicatorCornerRadius = dpToPx(dp);
        invalidate();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setIndicatorHeight(float dp) {
        this.indicatorHeight = dpToPx(dp);
        invalidate();
    }

    /**
     * Only redraws; title fonts follow the new style at the next updateTabStyles or page
     * selection.
     */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        this.indicatorWidth = dpToPx(dp);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    /**
     * The pixel padding is applied to every title at once through updateTabStyles.
     */
    public void setTabPadding(float dp) {
        this.tabPadding = dpToPx(dp);
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabWidth(float dp) {
        this.tabWidth = dpToPx(dp);
        updateTabStyles();
    }

    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    /**
     * Takes sp and stores pixels; updateTabStyles applies the value with COMPLEX_UNIT_PX so it is
     * not scaled twice.
     */
    public void setTextsize(float sp) {
        this.textsize = spToPx(sp);
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineGravity(int underlineGravity) {
        this.underlineGravity = underlineGravity;
        invalidate();
    }

    public void setUnderlineHeight(float dp) {
        this.underlineHeight = dpToPx(dp);
        invalidate();
    }

    /**
     * Rebuilds all tabs from the pager's adapter; the page count and titles are read only here.
     * Throws IllegalStateException when the pager or its adapter is null.
     */
    public void setViewPager(ViewPager viewPager) {
        if ((viewPager != null) && (viewPager.getAdapter() != null)) {
            this.viewPager = viewPager;
            // Removing before adding keeps this listener registered only once when the same pager
            // is bound again.
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.addOnPageChangeListener(this);
            this.tabsContainer.removeAllViews();
            this.tabCount = this.viewPager.getAdapter().getCount();
            int i = 0;
            while (i < this.tabCount) {
                // Each tab is inflated from layout_tab; a null page title leaves the inflated text
                // as it is.
                View view = View.inflate(this.context, R.layout.layout_tab, null);
                CharSequence pageTitle = this.viewPager.getAdapter().getPageTitle(i);
                String tabTitle = pageTitle != null ? pageTitle.toString() : null;
                TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
                if (tvTabTitle != null && tabTitle != null) {
                    tvTabTitle.setText(tabTitle);
                }

                //默认
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                //如果mTabSpaceEqual 为ture
                if (this.tabSpaceEqual) {
                    // Equal spacing uses zero width with weight 1, so the tabs share the container
                    // width that setFillViewport provides.
                    layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
                }
                //如果mTabWidth > 0
                if (this.tabWidth > 0.0F) {
                    // A fixed tabWidth is checked last, so it overrides equal spacing, which in
                    // turn overrides wrap_content.
                    layoutParams = new LinearLayout.LayoutParams((int) this.tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                }
                // Each tab gets its own click listener holding this layout.
                view.setOnClickListener(new HomeHistoryTabClickListener(this));
                this.tabsContainer.addView(view, i, layoutParams);
                i += 1;
            }
            // Applies colours, size, padding and fonts to the newly created titles.
            updateTabStyles();
        } else {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
    }


    // ViewPageListener

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager passes the leftmost visible page and the fraction toward the next page;
        // storing both drives the scroll and the indicator position.
        this.currentTab = position;
        this.positionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only recolours the titles; currentTab itself is updated in onPageScrolled.
        updateTabSelection(position);
    }

    /**
     * Scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
