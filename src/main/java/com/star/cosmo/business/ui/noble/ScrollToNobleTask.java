/*
 * Runnable posted to the banner that moves it to the page of a given rank once the banner has
 * handled its refresh.
 */
package com.star.cosmo.business.ui.noble;

import com.star.cosmo.business.data.NobleGrade;

import ye.BusinessActivityNobleBinding;

public final class ScrollToNobleTask implements Runnable {
    /**
     * The page is the rank's position in the grade list plus one, e.g. the third rank, at index 2,
     * gives page 3.
     */
    @Override
    public final void run() {
                ((BusinessActivityNobleBinding) activity.getMBinding()).banner1.setCurrentItem(grade.getList().indexOf(noble) + 1);
            }
    public final NobleActivity activity;
    public final NobleGrade grade;
    public final NobleGrade.Noble noble;

    public ScrollToNobleTask(NobleActivity activity, NobleGrade grade, NobleGrade.Noble noble) {
        this.activity = activity;
        this.grade = grade;
        this.noble = noble;
    }
}
