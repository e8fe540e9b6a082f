/*
 * Guesses a gender from a Russian first name by looking it up in fixed name sets. The input is
 * trimmed, lowercased, cut to its first word and has ё folded to е; ambiguous names and empty
 * input give null. Then the male set and the female set are scanned in that order, folding ё in
 * each entry before comparing.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class NameGender {

    /**
     * Duplicate entries such as сеня collapse when built into a set.
     */
    public static final Set MALE_NAMES = CollectionUtils.toSet(new String[]{
            "гоша", "георгий", "жора", "миша", "михаил", "паша", "павел", "саня", "лёша",
            "леша", "алексей", "дима", "дмитрий", "митя", "вова", "володя", "владимир", "коля",
            "николай", "петя", "пётр", "петр", "ваня", "иван", "федя", "фёдор", "федор", "толя",
            "анатолий", "витя", "виктор", "серёжа", "сережа", "сергей", "гриша", "григорий",
            "илья", "никита", "кузьма", "фома", "лёва", "лева", "лев", "яша", "яков", "сеня",
            "семён", "семен", "стёпа", "степа", "степан", "боря", "борис", "гена", "геннадий",
            "костя", "константин", "макс", "максим", "артём", "артем", "антон", "андрей", "олег",
            "игорь", "роман", "рома", "денис", "егор", "кирилл", "тимур", "тимофей", "тёма",
            "тема", "глеб", "марк", "лука", "данила", "даня", "данил", "савва", "эдик", "эдуард",
            "юра", "юрий", "слава", "вячеслав", "ярослав", "стас", "станислав", "аркадий",
            "захар", "матвей", "вадим", "руслан", "арсений", "сеня", "платон", "ростислав",
            "всеволод", "филипп", "фил", "джарвис", "альфред", "бублик", "пятница", "кеша",
            "иннокентий", "тоша", "антоша", "лёня", "леня", "леонид", "вася", "василий"
    });

    public static final Set FEMALE_NAMES = CollectionUtils.toSet(new String[]{
            "алиса", "вера", "ева", "ника", "маша", "мария", "аня", "анна", "катя", "екатерина",
            "оля", "ольга", "таня", "татьяна", "лена", "елена", "ира", "ирина", "наташа",
            "наталья", "света", "светлана", "юля", "юлия", "даша", "дарья", "настя", "анастасия",
            "лиза", "елизавета", "соня", "софья", "софия", "поля", "полина", "варя", "варвара",
            "вика", "виктория", "ксюша", "ксения", "люба", "любовь", "надя", "надежда", "галя",
            "галина", "зоя", "мила", "милана", "алла", "инна", "яна", "дина", "роза", "лиля",
            "лилия", "кира", "майя", "марина", "кристина", "диана", "ангелина", "арина", "василиса",
            "злата", "ульяна", "эля", "эльвира", "лада", "нина", "тоня", "антонина", "марта",
            "агата", "стефания", "эмма", "ася", "аля", "алёна", "алена", "уля", "фрося", "сири",
            "маруся", "муся", "нюша", "дуня", "клава", "клавдия", "лара", "лариса", "рита",
            "маргарита"
    });

    // Names used for both genders; these yield no guess.
    public static final Set AMBIGUOUS_NAMES = CollectionUtils.toSet(new String[]{
            "саша", "женя", "валя", "шура", "слава", "сима", "мишель", "ким"
    });

    /**
     * Returns Gender.MALE, Gender.FEMALE or null when no guess is made; a null name throws at the
     * getClass check.
     */
    public static Gender guessGender(String name) {
        name.getClass();
        String trimmed = StringUtils.trim(name).toString();
        Locale locale = Locale.ROOT;
        // Example: "  Пётр Иванов " trims to "Пётр Иванов", lowercases with Locale.ROOT to "пётр
        // иванов", folds to "петр иванов" and keeps "петр", the part before the first space.
        String firstName = StringUtils.substringBefore(trimmed.toLowerCase(locale).replace('ё', 'е'), ' ');

        // Checked before either gender set, so слава, listed in both MALE_NAMES and
        // AMBIGUOUS_NAMES, yields null; entries here are compared without ё folding.
        if (firstName.length() == 0 || AMBIGUOUS_NAMES.contains(firstName)) {
            return null;
        }

        Iterable maleNames = MALE_NAMES;
        // Skips the scan only when the set is a Collection that is empty.
        if (!(maleNames instanceof Collection) || !((Collection) maleNames).isEmpty()) {
            Iterator maleIterator = maleNames.iterator();
            while (maleIterator.hasNext()) {
                String maleName = (String) maleIterator.next();
                maleName.getClass();
                // Folding ё here lets both spellings in the set, such as пётр and петр, match the
                // folded input; continuing the example, пётр becomes петр and the method returns
                // MALE.
                String preprocessedName = maleName.replace('ё', 'е');
                preprocessedName.getClass();
                if (preprocessedName.equals(firstName)) {
                    return Gender.MALE;
                }
            }
        }

        // Reached only when no male entry matched, so a name in both sets would count as male.
        Iterable femaleNames = FEMALE_NAMES;
        if (!(femaleNames instanceof Collection) || !((Collection) femaleNames).isEmpty()) {
            Iterator femaleIterator = femaleNames.iterator();
            while (femaleIterator.hasNext()) {
                String femaleName = (String) femaleIterator.next();
                femaleName.getClass();
                String preprocessedName2 = femaleName.replace('ё', 'е');
                preprocessedName2.getClass();
                if (preprocessedName2.equals(firstName)) {
                    return Gender.FEMALE;
                }
            }
        }

        // Names in neither set give null.
        return null;
    }
}
