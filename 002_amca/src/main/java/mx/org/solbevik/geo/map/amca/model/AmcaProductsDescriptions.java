/*
 * Maps numeric product codes to Spanish display labels. Each constant carries a code and a label.
 * A static block then fills a lookup table keyed by code, so valueOf(int) can turn a code back
 * into its constant.
 */
package mx.org.solbevik.geo.map.amca.model;

import java.util.HashMap;
import java.util.Map;

public enum AmcaProductsDescriptions {
	/**
	 * Every label ends with a trailing space, so callers that concatenate or compare labels get
	 * that space as well.
	 */
	aguacate(2, "Aguacate "),
	alfafa(3, "Alfalfa "),
	algodon(4, "Algodón "),
	arroz(5, "Arroz "),
	avena(6, "Avena "),
	cacao(7, "Cacao "),
	cafe(8, "Café "),
	calabaza(9, "Calabaza "),
	cañaAzucar(10, "Caña de azúcar "),
	/**
	 * Codes are not in ascending order, so ordinal() and values() order do not follow the numeric
	 * codes; lookup uses the code itself, not the position.
	 */
	berenjena(101, "Berenjena "),
	albahaca(102, "Albahaca "),
	nopal(103, "Nopal "),
	zarzamora(104, "Zarzamora "),
	cebada(11, "Cebada "),
	cebolla(12, "Cebolla "),
	chile(13, "Chile "),
	frijol(16, "Frijol "),
	fresa(17, "Fresa "),
	tomateRojoaguacate(18, "Tomate rojo (jitomate) "),
	limon(19, "Limón "),
	mango(20, "Mango "),	
	manzana(21, "Manzana "),	
	maiz(22, "Maíz "),	
	melon(23, "Melón "),	
	naranja(24, "Naranja "),
	papa(26, "Papa "),	
	platano(27, "Plátano "),	
	sandia(28, "Sandía "),	
	sorgo(29, "Sorgo "),	
	soya(30, "Soya "),	
	tomateVerde(31, "Tomate verde (cáscara) "),	
	trigo(32, "Trigo "),	
	uva(33, "Uva "),	
	otroCultivo(35, "Otro cultivo "),
	clavel(38, "Clavel "),	
	pepino(39, "Pepino "),	
	crisantemo(40, "Crisantemo "),	
	nocehbuena(41, "Nochebuena "),	
	frambuesa(43, "Frambuesa "),	
	rosa(44, "Rosa "),
	otroForestal(47, "Otro forestal "),	
	pino(48, "Pino "),	
	encino(49, "Encino "),	
	cedro(50, "Cedro "),
	huleHevea(51, "Hule hevea "),
	bovinos(60, "Bovinos "),	
	porcinos(61, "Porcinos "),	
	ovinos(62, "Ovinos "),	
	caprinos(63, "Caprinos "),	
	avesCorral(64, "Aves de corral "),	
	colmenas(65, "Colmenas "),	
	otraEspecieAnimal(66, "Otra especie animal "),	
	aceituna(67, "Aceituna "),	
	achiote(68, "Achiote "),	
	agave(69, "Agave "),
	ajo(70, "Ajo "),
	ajonjoli(71, "Ajonjolí "),
	amaranto(72, "Amaranto "),	
	brocoli(73, "Brócoli "),	
	cacahuate(74, "Cacahuate "),	
	canola(75, "Canola "),	
	chicharo(77, "Chícharo "),	
	esparrago(79, "Espárrago "),	
	garbanzo(80, "Garbanzo "),	
	guanabana(82, "Guanábana "),	
	guayaba(83, "Guayaba "),	
	haba(84, "Haba "),	
	higo(85, "Higo "),	
	jaca(86, "Jaca (jackfruit) "),	
	nuez(88, "Nuez "),	
	okra(89, "Okra "),	
	palmaAfricana(90, "Palma africana o de aceite "),	
	papaya(92, "Papaya "),	
	pera(93, "Pera "),	
	piña(94, "Piña "),	
	rambutan(95, "Rambután "),	
	sabila(96, "Sábila "),	
	tabaco(97, "Tabaco "),	
	vainilla(99, "Vainilla ");
	
	private final int value;
	private final String description;
	/**
	 * Raw map keyed by boxed Integer; if two constants shared a code, the later one would replace
	 * the earlier in the table.
	 */
	private static Map map = new HashMap<>();
	
    /**
     * A constructor cannot register itself in map, because constants are built before the static
     * map field is initialised.
     */
    AmcaProductsDescriptions(int value, String description) {
        this.value = value;
        this.description = description;
    }
	
    /**
     * Returns null for any code that has no constant, such as 1 or 14. This overload takes an int,
     * so it does not clash with the inherited valueOf(String), which looks up by constant name.
     */
    public static AmcaProductsDescriptions valueOf(int value) {
        return (AmcaProductsDescriptions) map.get(value);
    }
    
    public int getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

	static {
        // Runs only after all constants exist and after map has been assigned above, so every code
        // is present before any lookup.
        for (AmcaProductsDescriptions description : AmcaProductsDescriptions.values()) {
            map.put(description.value, description);
        }
    }
	
}
