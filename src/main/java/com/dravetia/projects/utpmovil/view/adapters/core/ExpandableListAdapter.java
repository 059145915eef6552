/*
 * Feeds an ExpandableListView with integer group headers and, under each one, a list of
 * NotificationCourseEntity rows found in a map keyed by that header. Every group and child
 * accessor resolves a position through _listDataHeader first and then the map, so the header list
 * and the map keys have to agree. getChildView builds a row from one entity in several steps. It
 * decodes the course JSON, fills text from either a pipe-separated event string or the schedule
 * fields, and formats the date block. It then picks colors from the row's flags, its type and a
 * per-course color read from preferences into a shared field.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.Date;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Integer> _listDataHeader; // header titles
    // child data grouped by header title
    private Map<Integer, List<NotificationCourseEntity>> _listDataChild;
    private OnChangeNavigationFragment mListener;
    /**
     * Overwritten on every getChildView call with the color saved for that row's course, so it
     * only carries state within a single bind.
     */
    private CourseColorEntity courseColorEntity;

    /**
     * Holds the given list and map by reference, so later changes to them show up once the list
     * view is told to refresh.
     */
    public ExpandableListAdapter(Context context, List<Integer> listDataHeader,
                                 Map<Integer, List<NotificationCourseEntity>> listChildData, OnChangeNavigationFragment mListener) {
        this.context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.mListener = mListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Unlike getChildrenCount there is no null guard here: a header without a map entry, or an
        // index out of range, throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions inside the group, which is why hasStableIds reports them as
        // unstable.
        return childPosition;
    }

    /**
     * Called for each visible child, including on scroll with a recycled convertView, so every
     * view it touches is set again on each call.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final NotificationCourseEntity notificationCourseEntity = (NotificationCourseEntity) getChild(groupPosition, childPosition);
        final CourseEntity courseEntity;
        // An empty course string yields a blank CourseEntity whose getters return its defaults;
        // any other string is parsed as JSON by Gson. Since equals is called on the value, it must
        // not be null.
        if (notificationCourseEntity.getCourseEntity().equals("")) {
            courseEntity = new CourseEntity();
        } else {
            courseEntity = new Gson().fromJson(notificationCourseEntity.getCourseEntity(), CourseEntity.class);
        }

        // Only inflates when nothing is recycled; a reused row still holds the previous row's
        // values until they are overwritten below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        /* Tittle */
        LinearLayout llaDay = (LinearLayout) convertView.findViewById(R.id.llaDay);
        TextView tviDayNummber = (TextView) convertView.findViewById(R.id.tviDayNummber);
        TextView tviDay = (TextView) convertView.findViewById(R.id.tviDay);
        TextView tviMonthYear = (TextView) convertView.findViewById(R.id.tviMonthYear);
        /* Body */
        TextView tviCourse = (TextView) convertView.findViewById(R.id.tviCourse);
        TextView tviClassroom = (TextView) convertView.findViewById(R.id.tviClassroom);
        ImageView iviCouseColor = (ImageView) convertView.findViewById(R.id.iviCouseColor);
        TextView tviHour = (TextView) convertView.findViewById(R.id.tviHour);
        TextView tviCampus = (TextView) convertView.findViewById(R.id.tviCampus);
        final FrameLayout flaTimeCalendar = (FrameLayout) convertView.findViewById(R.id.flaTimeCalendar);
        ImageView iviBell = (ImageView) convertView.findViewById(R.id.iviBell);
        boolean changeColors = false;

        // Event rows carry all their text in classroom_description as pipe-separated fields, while
        // other rows use the schedule hours, the course JSON and the campus name.
        if (notificationCourseEntity.isFlag_event()) {

            // The -1 limit keeps trailing empty fields, so "A|B|C|D|E|" still splits into six
            // slots with pipe[5] empty. A string with fewer than six fields makes the read of
            // pipe[5] throw ArrayIndexOutOfBoundsException.
            String[] pipe = notificationCourseEntity.getClassroom_description().split("\\|", -1);
            /*
                [0] => curso,
                [1] => codigo,
                [2] => hora de inicio,
                [3] => hora de fin,
                [4] => campus,
                [5] => aula
            */

            String hourIn = "";
            // Each field falls back to an empty string when blank, so with both times missing the
            // hour reads " - ".
            if (pipe[2] != null)
                if (!TextUtils.isEmpty(pipe[2]))
                    hourIn = pipe[2];

            String hourOut = "";
            if (pipe[3] != null)
                if (!TextUtils.isEmpty(pipe[3]))
                    hourOut = pipe[3];

            String course = "";
            if (pipe[0] != null)
                if (!TextUtils.isEmpty(pipe[0]))
                    course = pipe[0];

            tviHour.setText(hourIn + " - " + hourOut);
            tviCourse.setText(course);

            String classroom = "";
            if (pipe[5] != null)
                if (!TextUtils.isEmpty(pipe[5]))
                    classroom = pipe[5];

            // A classroom of "99" swaps the layout: the campus goes into the classroom slot and
            // field 1 is shown as a code in the campus slot. Any other value shows classroom and
            // campus in their own slots.
            if (classroom.equals("99")) {
                classroom = "";
                if (pipe[1] != null)
                    if (!TextUtils.isEmpty(pipe[1]))
                        classroom = pipe[1];

                String campus = "";
                if (pipe[4] != null)
                    if (!TextUtils.isEmpty(pipe[4]))
                        campus = pipe[4];

                tviClassroom.setText(campus);
                tviCampus.setText("código : " + classroom);

            } else {
                String campus = "";
                if (pipe[4] != null)
                    if (!TextUtils.isEmpty(pipe[4]))
                        campus = pipe[4];

                tviHour.setText(hourIn + " - " + hourOut);
                tviCourse.setText(course);
                tviClassroom.setText(classroom);
                tviCampus.setText(campus);

            }

        } else {

            // Hours are joined as given, so "08:00" and "09:30" become "08:00 - 09:30".
            String scheduleHourIn = notificationCourseEntity.getSchedule_hour_in();
            String scheduleHourOut = notificationCourseEntity.getSchedule_hour_out();
            String hour = scheduleHourIn + " - " + scheduleHourOut;
            tviHour.setText(hour);

            // A missing course name leaves the title empty, and a final-test row gets a fixed
            // prefix before the name.
            if (courseEntity.getCourse_name() == null) {
                tviCourse.setText("");
            } else {
                // si es examen final entonces poner el texto delante del nombre del curso.
                if (notificationCourseEntity.isFlag_test()) {
                    tviCourse.setText("Exámen Final - " + courseEntity.getCourse_name());
                } else {
                    tviCourse.setText(courseEntity.getCourse_name());
                }
            }

            // Here the classroom description is shown whole, whereas event rows split it into
            // fields.
            tviClassroom.setText(notificationCourseEntity.getClassroom_description());

            if (notificationCourseEntity.getCampus_name() != null) {
                tviCampus.setText(notificationCourseEntity.getCampus_name());
            } else {
                tviCampus.setText("");
            }


        }


        String dayName = notificationCourseEntity.getSchedule_week_day();
        // The day number is the last two characters of schedule_date. Below, characters 5-6 are
        // parsed as the month and 0-3 as the year, so the string must follow that fixed layout and
        // be at least seven characters long.
        int initSubstring = notificationCourseEntity.getSchedule_date().length() - 2;
        int endSubstring = notificationCourseEntity.getSchedule_date().length();
        tviDayNummber.setText(notificationCourseEntity.getSchedule_date().substring(initSubstring, endSubstring));

        if (dayName != null) {
            // Week day 7 maps to 1 and every other value moves up by one, so 1 becomes 2 and 6
            // becomes 7, before the name lookup. A non-numeric value throws NumberFormatException,
            // and a null week day leaves tviDay untouched.
            int dayConverted = Integer.parseInt(notificationCourseEntity.getSchedule_week_day());
            if (dayConverted == 7) {
                dayConverted = 1;
            } else {
                dayConverted = dayConverted + 1;
            }
            tviDay.setText(Date.getDaySP(dayConverted));
        }
        // The month name must be at least three characters long, since its first three are shown
        // over the four-digit year on a second line.
        String nameMonth = Date.getMonthSP(Integer.parseInt(notificationCourseEntity.getSchedule_date().substring(5, 7)));
        tviMonthYear.setText(nameMonth.substring(0, 3) + "\n" + notificationCourseEntity.getSchedule_date().substring(0, 4));

        // obtenemos el color parametrizado de la mantenimiento de color por cuso.
        courseColorEntity = PreferencesHelper.getPreferencesCourse(context, courseEntity.getCourse_id());


        // Only the first child of a group shows the day block. The others use INVISIBLE rather
        // than GONE, so they keep its space and stay aligned.
        if (childPosition == 0) {
            llaDay.setVisibility(View.VISIBLE);
        } else {
            llaDay.setVisibility(View.INVISIBLE);
        }

        // es clase normal
        if (!notificationCourseEntity.isFlag_db() && !(notificationCourseEntity.isFlag_test()) && !(notificationCourseEntity.isFlag_event())) {

            changeColors = false;

        } else {
            changeColors = true;
        }

        // Rows flagged as db, test or event are highlighted; only rows with none of the three
        // flags take the plain style in the else branch.
        if (changeColors) {

            // Highlighted rows start with a light-blue time block, white hour text and a visible
            // bell. The swatch uses the saved course color, or else dark gray for tests and light
            // blue for the rest.
            flaTimeCalendar.setBackgroundColor(context.getResources().getColor(R.color.blue_light));

            iviBell.setVisibility(View.VISIBLE);
            tviHour.setTextColor(context.getResources().getColor(R.color.white));
            if (courseColorEntity != null) {
                iviCouseColor.setBackgroundColor(courseColorEntity.getColor());
            } else {
                iviCouseColor.setBackgroundColor(context.getResources().getColor(notificationCourseEntity.isFlag_test() ? R.color.dark_gray : R.color.blue_light));
            }

            // si no es de tipo "1" se resalta en rojo
            if (notificationCourseEntity.getType() == null || !notificationCourseEntity.getType().equals("1")) {
                // Any type other than "1", null included, turns the block and swatch red, and a
                // test row then gets its course color back with black text on white. For example,
                // a test row of type "2" with no saved color goes blue, then red, and ends with a
                // white block, black hour and dark-gray swatch.
                flaTimeCalendar.setBackgroundColor(context.getResources().getColor(R.color.red_background));
                tviHour.setTextColor(context.getResources().getColor(R.color.white));
                iviCouseColor.setBackgroundColor(context.getResources().getColor(R.color.red_background));


                if (notificationCourseEntity.isFlag_test()) {

                    if (courseColorEntity != null) {
                        iviCouseColor.setBackgroundColor(courseColorEntity.getColor());
                    } else {
                        iviCouseColor.setBackgroundColor(context.getResources().getColor(notificationCourseEntity.isFlag_test() ? R.color.dark_gray : R.color.blue_light));
                    }
                    tviHour.setTextColor(context.getResources().getColor(R.color.black));
                    flaTimeCalendar.setBackgroundColor(context.getResources().getColor(R.color.white));

                }
            }

        } else {

            // Plain class rows get a white block, black hour text, a hidden bell, and the saved
            // course color or dark gray on the swatch.
            flaTimeCalendar.setBackgroundColor(context.getResources().getColor(R.color.white));

            iviBell.setVisibility(View.GONE);
            tviHour.setTextColor(context.getResources().getColor(R.color.black));

            if (courseColorEntity != null) {
                iviCouseColor.setBackgroundColor(courseColorEntity.getColor());
            } else {
                iviCouseColor.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
            }
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the map is missing, the header is null or the header has no entry; a
        // position past the end of the header list still throws from get.
        if (_listDataChild != null)
            if (_listDataHeader.get(groupPosition) != null)
                if (_listDataChild.get(_listDataHeader.get(groupPosition)) != null)
                    return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Requires a non-null header list, because size is called on it directly.
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Unboxes the Integer header, so a null header would throw NullPointerException here.
        int headerTitle = (int) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        View vDividerGroup = (View) convertView.findViewById(R.id.vDividerGroup);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // The number is shown as its decimal text, so 12 becomes "12".
        lblListHeader.setText("" + headerTitle);

        // The divider is hidden above the first group and shown between later ones, so the list
        // does not open with a line.
        if (groupPosition == 0) {
            vDividerGroup.setVisibility(View.GONE);
        } else {
            vDividerGroup.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when the data changes, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets every child row take clicks and selection.
        return true;
    }

}
