// Stand-in API server (stands in for the company's backend): the date range of a request
// (timeWith today/yesterday/thisweek/lastweek/thismonth/lastmonth, or start/end in any of their spellings).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

final class Period {
	final Date from;
	final Date to;

	Period(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	static Period all() {
		return new Period(null, null);
	}

	static Period today() {
		return named("today");
	}

	/** The request's period; a chosen start/end wins over the preset sent with it; no period given = all time. */
	static Period of(Req q) {
		Date s = Store.parse(q.s("start", "start_time", "starttime", "startday", "startTime", "start_date", "begin_time"));
		Date e = Store.parse(q.s("end", "end_time", "endtime", "endday", "endTime", "end_date"));
		String tw = q.s("timeWith", "timewith", "time_with", "date_type");
		if (!tw.isEmpty() && s == null && e == null) {
			Period p = named(tw);
			if (p != null) return p;
		}
		if (s == null && e == null) {
			String month = q.s("month", "date", "time");
			Period named = month.isEmpty() ? null : named(month);
			if (named != null) return named;
			Date m = Store.parse(month.length() == 7 ? month + "-01" : month);
			if (m != null && month.length() == 7) {
				Calendar c = cal(m);
				c.add(Calendar.MONTH, 1);
				return new Period(m, c.getTime());
			}
			if (m != null) return new Period(Store.startOfDay(m), plusDays(Store.startOfDay(m), 1));
			return all();
		}
		if (e != null && q.s("end", "end_time", "endtime", "endday", "endTime", "end_date").length() <= 10) e = plusDays(Store.startOfDay(e), 1);
		return new Period(s, e);
	}

	static Period named(String tw) {
		Date today = Store.startOfDay(new Date());
		Calendar c = cal(today);
		switch (tw.toLowerCase()) {
			case "today":
			case "1":
				return new Period(today, plusDays(today, 1));
			case "yesterday":
				return new Period(plusDays(today, -1), today);
			case "thisweek":
			case "week":
			case "2": {
				int dow = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0
				Date mon = plusDays(today, -dow);
				return new Period(mon, plusDays(mon, 7));
			}
			case "lastweek": {
				int dow = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
				Date mon = plusDays(today, -dow);
				return new Period(plusDays(mon, -7), mon);
			}
			case "thismonth":
			case "month":
			case "3": {
				c.set(Calendar.DAY_OF_MONTH, 1);
				Date first = c.getTime();
				c.add(Calendar.MONTH, 1);
				return new Period(first, c.getTime());
			}
			case "lastmonth": {
				c.set(Calendar.DAY_OF_MONTH, 1);
				Date first = c.getTime();
				c.add(Calendar.MONTH, -1);
				return new Period(c.getTime(), first);
			}
			case "thisyear":
			case "year": {
				c.set(Calendar.DAY_OF_YEAR, 1);
				Date first = c.getTime();
				c.add(Calendar.YEAR, 1);
				return new Period(first, c.getTime());
			}
			case "all":
				return all();
			default:
				return null;
		}
	}

	boolean contains(String time) {
		if (from == null && to == null) return true;
		Date d = Store.parse(time);
		if (d == null) return false;
		return (from == null || !d.before(from)) && (to == null || d.before(to));
	}

	boolean contains(JsonObject doc) {
		return contains(Json.text(doc, "create_time"));
	}

	<T extends JsonObject> List<T> filter(Collection<T> docs) {
		List<T> l = new ArrayList<>();
		for (T d : docs) if (contains(d)) l.add(d);
		return l;
	}

	String startText() {
		return from == null ? "" : Store.day(from);
	}

	String endText() {
		return to == null ? "" : Store.day(plusDays(to, -1));
	}

	static Date plusDays(Date d, int n) {
		Calendar c = cal(d);
		c.add(Calendar.DAY_OF_MONTH, n);
		return c.getTime();
	}

	private static Calendar cal(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}
}
