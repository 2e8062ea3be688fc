/*
 * Builds an SQL WHERE fragment together with the ordered bind values for its placeholders, so the
 * text and its values travel as one object. Fragments are combined with appendInternal (in place)
 * or appendAndReturnNew (on a copy); both wrap the two texts in parentheses and append the other
 * clause's parameters after this one's, keeping list order equal to placeholder order.
 * fillPreparedStatement then binds every parameter in that order from a given index. Date-filter
 * parameters are resolved to timestamps only at bind time, from the time zone and locale passed
 * in, and may fill one or two positions.
 */
package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.utils.DateUtil;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @see SqlUtils
 */
public final class WhereClause {

	private String sqlString;
	private boolean immutable = false;

	/**
	 * Starts as the shared empty list so clauses without parameters allocate nothing; that list
	 * cannot be added to, so every add goes through getInitializedDynParams.
	 */
	private List dynParams = Collections.EMPTY_LIST;
	// Use only one timestamp: begin of the range
	public static final byte DATE_USE_BEGIN_ONLY = 0;
	// use begin of the range for both timestamps
	public static final byte DATE_USE_BEGIN_BEGIN = 1;
	// use begin of the range first - then ending as Timestamp
	public static final byte DATE_USE_BEGIN_END = 2;

	// Use only one timestamp: end of the range
	public static final byte DATE_USE_END_ONLY = 3;
	// use end of the range for both timestamps
	public static final byte DATE_USE_END_END = 4;

	
	public WhereClause(String sql) {
		super();
		this.sqlString = sql;
	}

	/**
	 * After the object is made immutable, appendInternal will throw an exception
	 * 
	 */
	public void setImmutable() {
		this.immutable = true;
	}

	private List getInitializedDynParams() {
		// Identity check: only the shared empty list is replaced, never a list already holding
		// parameters.
		if (dynParams == Collections.EMPTY_LIST) {
			dynParams = new ArrayList(2);
		}
		return dynParams;
	}

	public String toString() {
		// Concatenating with an empty string renders a null sqlString as the text "null" instead
		// of throwing.
		return "" + sqlString;
	}

	public boolean hasSql() {
		return sqlString != null;
	}

	public boolean hasDynamicParameters() {
		return dynParams.size() > 0;
	}

	public boolean isPreparedStatementNecessary() {
		return hasDynamicParameters();
	}

	public int getDynamicParamsSize() {
		return dynParams.size();
	}

	/**
	 * 
	 * @param ps
	 * @return number of indexes the statement uses
	 * @throws SQLException
	 */
	public int fillPreparedStatement(PreparedStatement ps, int begin, TimeZone tz, Locale loc)
		throws SQLException {
		int size = dynParams.size();

		// JDBC parameter indexes are 1-based, so smaller start values are raised to 1.
		if (begin < 1)
			begin = 1;
		int posToFill = begin;

		for (int i = 0; i < size; i++) {
			Parameter p = (Parameter) dynParams.get(i);
			int ret = p.fill(ps, posToFill, tz, loc);
			posToFill += ret;
		}
		// Returns the number of positions filled, e.g. begin 3 with a long parameter then a
		// BEGIN_END date filter fills 3, 4 and 5 and returns 3, so the caller continues at 6.
		return posToFill - begin;
	}

	public String getSqlString() {
		return sqlString;
	}

	public String getSqlStringWithAndPrefix() {
		return SqlUtils.ensureAndInTheBeginnig(sqlString);
	}

	public void addDynamicParameter(Date d) {
		Timestamp ts = new Timestamp(d.getTime());
		getInitializedDynParams().add(new TimestampParameter(ts));
	}

	public void addDynamicParameter(long d) {
		getInitializedDynParams().add(new LongParameter(d));
	}

	public void addDynamicParameter(DateFilterEnum d, byte mode) {
		getInitializedDynParams().add(new DateFilterParameter(d, mode));
	}

	private interface Parameter {
		/**
		 * 
		 * @param ps
		 * @param pos
		 * @param tz
		 * @return number of indexes this statement used
		 */
		int fill(PreparedStatement ps, int pos, TimeZone tz, Locale loc) throws SQLException;
	};

	private static class TimestampParameter implements Parameter {
		private Timestamp t;

		public int fill(PreparedStatement ps, int pos, TimeZone tz, Locale loc)
			throws SQLException {
			ps.setTimestamp(pos, t);
			return 1;
		}

		public TimestampParameter(Timestamp ts) {
			this.t = ts;
		}
	
		public TimestampParameter(Date ts) {
			this.t = new Timestamp(ts.getTime());
		}

	}
	private static class DateFilterParameter implements Parameter {
		private DateFilterEnum dfEnum;
		private byte mode;

		public int fill(PreparedStatement ps, int pos, TimeZone tz, Locale loc)
			throws SQLException {
			DateUtil dateUtil = DateUtil.getInstance();
			// The range is recomputed on every fill, so the same clause bound later or with
			// another time zone can yield different timestamps.
			DateUtil.DateRange dr = dateUtil.getDateRange(dfEnum, tz, loc);
			int ret = 0;
			// A mode matching no case binds nothing and returns 0, so the next parameter is bound
			// at the same position.
			switch (mode) {
				case WhereClause.DATE_USE_BEGIN_ONLY :
						ps.setTimestamp(pos, new Timestamp(dr.begin.getTime()));
						ret = 1;
					break;
				
				case WhereClause.DATE_USE_END_ONLY :
					ps.setTimestamp(pos, new Timestamp(dr.end.getTime()));
					ret = 1;
					break;
					
				case WhereClause.DATE_USE_BEGIN_BEGIN :
					ps.setTimestamp(pos, new Timestamp(dr.begin.getTime()));
					ps.setTimestamp(pos + 1, new Timestamp(dr.begin.getTime()));
					ret = 2;
					break;
				case WhereClause.DATE_USE_BEGIN_END :
					ps.setTimestamp(pos, new Timestamp(dr.begin.getTime()));
					ps.setTimestamp(pos + 1, new Timestamp(dr.end.getTime()));
					ret = 2;
					break;
				case WhereClause.DATE_USE_END_END :
				ps.setTimestamp(pos, new Timestamp(dr.end.getTime()));
				ps.setTimestamp(pos + 1, new Timestamp(dr.end.getTime()));
				ret = 2;
			}
			
			return ret;
		}

		

			public DateFilterParameter(DateFilterEnum dfEnum, byte mode) {
			super();
			this.dfEnum = dfEnum;
			this.mode = mode;
		}

}
	private static class LongParameter implements Parameter {

		public int fill(PreparedStatement ps, int pos, TimeZone tz, Locale loc)
			throws SQLException {
			ps.setLong(pos, t);
			return 1;
		}

		private long t = 0L;

		public LongParameter(long ts) {
			this.t = ts;
		}
	}

	public void setSqlString(String string) {
		if (string != null){
			// Stored text is trimmed; null is kept as null, which makes hasSql false.
			string = string.trim();
		}
		sqlString = string;
	}

	/**
	 * This clause is left unchanged; when clause or its SQL is null, this same object is returned
	 * rather than a copy. Example: "a=?" joined by OR with "b=?" yields " ( a=? OR b=? )" carrying
	 * both parameters in that order.
	 */
	public WhereClause appendAndReturnNew(WhereClause clause, boolean or) {
		if (clause == null)
			return this;
		String sql = clause.getSqlString();
		if (sql == null)
			return this;

		WhereClause ret = cloneInternal();

		if (ret.sqlString == null)
			ret.sqlString = sql;
		else {
			String joiner = or ? " OR " : " AND ";
			ret.sqlString = " ( " + ret.sqlString + joiner + sql + " )";
		}
		if (clause.hasDynamicParameters()) {
			// The other clause's parameter objects are shared, not copied, and added after this
			// clause's so they line up with placeholders read left to right.
			ret.getInitializedDynParams().addAll(clause.dynParams);
		}
		return ret;
	}

	public void appendInternal(WhereClause clause, boolean or) {
		if (clause == null)
			return;
		String sql = clause.getSqlString();
		if (sql == null)
			return;
		// The immutability check comes after the null checks, so appending null or a clause
		// without SQL to an immutable clause returns quietly.
		if (immutable)
			throw new RuntimeException("WhereClause is immutable");
		if (sqlString == null)
			sqlString = sql;
		else {
			String joiner = or ? " OR " : " AND ";
			sqlString = " ( " + sqlString + joiner + sql + " )";
		}
		if (clause.hasDynamicParameters()) {
			getInitializedDynParams().addAll(clause.dynParams);
		}
	}

	/**
	 * The copy gets its own parameter list holding the same parameter objects; the immutable flag
	 * is not carried over, so the copy can still be appended to in place.
	 */
	public WhereClause cloneInternal() {
		WhereClause ret = new WhereClause(this.sqlString);

		if (hasDynamicParameters())
			ret.getInitializedDynParams().addAll(this.dynParams);
		return ret;
	}

}
