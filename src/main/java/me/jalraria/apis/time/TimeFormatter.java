/*
 * Turns a millisecond duration into readable text from the names table. Parts are joined with
 * commas, with the separator before the last part, and simplifyFormat shortens that same text.
 */
package me.jalraria.apis.time;

import java.util.concurrent.TimeUnit;

public class TimeFormatter {

	// First entry => now@separator, others => singular@plural@simplified (seconds, minutes, hours, days)
	private String[] names = {
			"agora mesmo@e",
			"segundo@segundos@s",
			"minuto@minutos@m",
			"hora@horas@h",
			"dia@dias@d"
	};

	public String[] getNames() {
		return names;
	}

	public void setNames(final String[] names) {
		this.names = names;
	}

	public String getNow() {
		return names[0].split("@")[0].trim();
	}

	public String getSeparator() {
		return names[0].split("@")[1].trim();
	}

	/* Singular name / Plural name / Simplified name */
	
	public String getSingularName(final int i) {
		return names[i].split("@")[0].trim();
	}

	public String getPluralName(final int i) {
		return names[i].split("@")[1].trim();
	}

	public String getSimplifiedName(final int i) {
		return names[i].split("@")[2].trim();
	}

	public String format(final long time) {
		if(time == 0)
			return getNow();
		
		final long dias = TimeUnit.MILLISECONDS.toDays(time);
		final long horas = TimeUnit.MILLISECONDS.toHours(time) - (dias * 24);
		// Each unit is the total in that unit minus the whole larger units. For example, 3725000
		// ms gives 0 days, 1 hour, 2 minutes and 5 seconds.
		final long minutos = TimeUnit.MILLISECONDS.toMinutes(time) - (TimeUnit.MILLISECONDS.toHours(time) * 60);
		final long segundos = TimeUnit.MILLISECONDS.toSeconds(time) - (TimeUnit.MILLISECONDS.toMinutes(time) * 60);
		final StringBuilder sb = new StringBuilder();

		// A part takes a comma before it while smaller parts still follow, and the separator when
		// it ends the text. The example above becomes 1 hora, 2 minutos e 5 segundos.
		if(dias > 0)
			sb.append(dias + (dias == 1 ? " " + getSingularName(4) : " " + getPluralName(4)));

		if(horas > 0)
			sb.append((dias > 0 ? (minutos > 0 || segundos > 0 ? ", " : " " + getSeparator() +" ") : "") + horas + (horas == 1 ? " " + getSingularName(3) : " " + getPluralName(3)));

		if(minutos > 0)
			sb.append((dias > 0 || horas > 0 ? (segundos > 0 ? ", " : " " + getSeparator() + " ") : "") + minutos + (minutos == 1 ? " " + getSingularName(2) : " " + getPluralName(2)));

		if(segundos > 0)
			sb.append((dias > 0 || horas > 0 || minutos > 0 ? " " + getSeparator() + " " : (sb.length() > 0 ? ", " : "")) + segundos + (segundos == 1 ? " " + getSingularName(1) : " " + getPluralName(1)));
		
		final String s = sb.toString();
		
		// A duration under one second also ends as the now word, since every part rounds down to
		// zero and the builder stays empty.
		return (s.isEmpty() ? getNow() : s);
	}

	/**
	 * Plural names are replaced before singular ones because each singular name is the start of
	 * its plural. Commas and the separator then become spaces, so the example gives 1h 2m 5s.
	 */
	public String simplifyFormat(final long time) {
		return format(time)
				.replace(" " + getPluralName(1), getSimplifiedName(1))
				.replace(" " + getSingularName(1), getSimplifiedName(1))
				.replace(" " + getPluralName(2), getSimplifiedName(2))
				.replace(" " + getSingularName(2), getSimplifiedName(2))
				.replace(" " + getPluralName(3), getSimplifiedName(3))
				.replace(" " + getSingularName(3), getSimplifiedName(3))
				.replace(" " + getPluralName(4), getSimplifiedName(4))
				.replace(" " + getSingularName(4), getSimplifiedName(4))
				.replaceAll(", ", " ")
				.replace(" " + getSeparator() + " ", " ");
	}

}
